/*
 * Runs MergeEngine end to end on the demo Template.docx with data built by xml(), then reloads the
 * saved output with docx4j and checks the custom XML data part, the body and the custom
 * properties. The tests cover the file, string and stream constructors, the publish-as-final and
 * debug options, the Sample entry point, and embedded objects passing through a merge and through
 * Traverse.process. The data part is looked up by DATA_ID, so the template must hold a part with
 * that store item id.
 */
package nc.uap.oba.word.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import nc.uap.oba.word.generator.util.DocumentHelper;
import nc.uap.oba.word.generator.util.PictureHelper;

import org.docx4j.XmlUtils;
import org.docx4j.docProps.custom.Properties;
import org.docx4j.docProps.custom.Properties.Property;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.openpackaging.parts.DocPropsCustomPart;
import org.docx4j.wml.CTObject;
import org.docx4j.wml.P;
import org.docx4j.wml.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

/**
 * The merge jobs, run on the demo template as a caller runs them.
 */
public class MergeEngineTest {

	/**
	 * basedir is set by Maven to the module directory; without it the path falls back to the
	 * parent of the working directory.
	 */
	static final File DEMO = new File(System.getProperty("basedir", ".."), "demo");

	/**
	 * Store item id that data() uses to find the template's custom XML data part.
	 */
	static final String DATA_ID = "{6c3c8dc8-f283-45a4-8e2a-3f1a2b7c9d01}";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each element feeds a template field with its own format, and the first test lists what each
	 * one becomes; note is empty, logo has no content, and items holds three repeating amounts.
	 */
	static String xml(String date) {
		return "<root><customer>0.5</customer><code>7.25</code><remark>3.5</remark>"
				+ "<quantity>1234567.891</quantity><total>9876.5</total><net>8123.45</net>"
				+ "<discount>0.125</discount><mass>602214.076</mass><ratio>2.75</ratio>"
				+ "<orderDate>" + date + "</orderDate><paid>TrUe</paid><note></note><logo/>"
				+ "<items><item><name>A</name><amount>1500</amount></item>"
				+ "<item><name>B</name><amount>249.99</amount></item>"
				+ "<item><name>C</name><amount>12.5</amount></item></items></root>";
	}

	/** The data part of a saved document. */
	static Document data(WordprocessingMLPackage pkg) throws Exception {
		// get returns null when no part has DATA_ID, and the call chain then throws
		// NullPointerException.
		return pkg.getCustomXmlDataStorageParts().get(DATA_ID).getData().getDocument();
	}

	static String text(Document doc, String xpath) throws Exception {
		// Only the first match is read; when nothing matches, item(0) returns null and
		// getTextContent throws.
		return DocumentHelper.SelectNodes(doc, xpath).item(0).getTextContent();
	}

	static List<Property> properties(WordprocessingMLPackage pkg) {
		// Throws NullPointerException on a package without a custom-properties part, so only call
		// it after a merge with publishAsFinal.
		return ((Properties) pkg.getDocPropsCustomPart().getJaxbElement()).getProperty();
	}

	static Property markAsFinal(WordprocessingMLPackage pkg) {
		Property found = null;
		for (Property p : properties(pkg)) {
			if (p.getName().equals("_MarkAsFinal")) {
				// Fails if a second _MarkAsFinal appears, so the returned property is the only
				// one; null means there is none.
				assertEquals("one _MarkAsFinal", null, found);
				found = p;
			}
		}
		return found;
	}

	@Test
	public void mergesFileAndStringFormattingEachFieldAndRepeatingItems() throws Exception {
		// The date is written in the default locale's date-time form, and the template's date
		// field turns it into a fixed pattern.
		String date = DateFormat.getDateTimeInstance().format(
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-12 14:05:09"));
		File out = tmp.newFile("out.docx");
		new MergeEngine(new File(DEMO, "Template.docx"), xml(date)).generate(out);

		WordprocessingMLPackage pkg = WordprocessingMLPackage.load(out);
		Document doc = data(pkg);
		// Worked values: 1234567.891 becomes 1,234,567.89, 0.125 becomes 12.5%, 602214.076 becomes
		// 6.02E05, 2.75 over 4 becomes 2 3.0/4, mixed-case TrUe becomes Yes, and the empty note
		// and logo become a single space.
		String[][] expected = { { "customer", "0.5" }, { "code", "7.25" }, { "remark", "3.5" },
				{ "quantity", "1,234,567.89" }, { "total", "$9876.50" }, { "net", "8123.4" },
				{ "discount", "12.5%" }, { "mass", "6.02E05" }, { "ratio", "2 3.0/4" },
				{ "orderDate", "2026-12-12 14:05:09" }, { "paid", "Yes" }, { "note", " " },
				{ "logo", " " } };
		for (String[] e : expected) {
			assertEquals(e[0], e[1], text(doc, "/root/" + e[0]));
		}
		// Each repeated amount gets the currency format with two digits and a $ sign.
		assertEquals("$1500.00", text(doc, "/root/items/item[1]/amount"));
		assertEquals("$249.99", text(doc, "/root/items/item[2]/amount"));
		assertEquals("$12.50", text(doc, "/root/items/item[3]/amount"));

		String body = XmlUtils.marshaltoString(pkg.getMainDocumentPart().getJaxbElement(), true);
		for (int i = 1; i <= 3; i++) {
			// The repeat expands to one bound copy per item, each carrying an indexed XPath.
			assertTrue("item " + i + " repeated", body.contains("/root[1]/items[1]/item[" + i + "]/amount[1]"));
		}
		// Without publishAsFinal, no custom-properties part is added.
		assertEquals(null, pkg.getDocPropsCustomPart());
	}

	@Test
	public void mergesStreamWithNamedDataSourcesSkippingUnknownKeys() throws Exception {
		HashMap<String, String> datas = new HashMap<String, String>();
		// The key with non-XML text does not name a template data source, and the merge still
		// succeeds.
		datas.put("Order", xml("no date"));
		datas.put("NoSuchSource", "this is not XML");
		String generated;
		try (InputStream in = new FileInputStream(new File(DEMO, "Template.docx"))) {
			generated = new MergeEngine(in, datas).generate();
		}
		// generate() gives one char per byte of the saved package
		Document doc = data(WordprocessingMLPackage.load(new ByteArrayInputStream(generated.getBytes("ISO-8859-1"))));
		assertEquals("1,234,567.89", text(doc, "/root/quantity"));
		// Text that does not parse as a date is left as it is.
		assertEquals("no date", text(doc, "/root/orderDate"));
	}

	@Test
	public void publishAsFinalAddsThePropertyAndDebugOutputPrintsProgress() throws Exception {
		MergeEngine engine = new MergeEngine(new File(DEMO, "Template.docx"), xml(""));
		engine.getOptions().setPublishAsFinal(true);
		engine.getOptions().setDebugOutput(true);
		File out = tmp.newFile("final.docx");
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// System.out is swapped to capture the debug output and is restored in the finally block
		// even if generate throws.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			engine.generate(out);
		} finally {
			System.setOut(stdout);
		}
		// Looks for the save message that the debug option prints.
		assertTrue(printed.toString("UTF-8").contains("文档已保存成功"));
		assertEquals(Boolean.TRUE, markAsFinal(WordprocessingMLPackage.load(out)).isBool());
	}

	@Test
	public void publishAsFinalSetsAnExistingPropertyWithoutRepeatingIt() throws Exception {
		WordprocessingMLPackage template = WordprocessingMLPackage.load(new File(DEMO, "Template.docx"));
		// Gives the template a custom-properties part holding Author and a false _MarkAsFinal, so
		// the merge meets a property that already exists.
		DocPropsCustomPart part = new DocPropsCustomPart();
		part.setJaxbElement(new org.docx4j.docProps.custom.ObjectFactory().createProperties());
		template.addTargetPart(part);
		part.setProperty("Author", "demo");
		Property old = new Property();
		old.setName("_MarkAsFinal");
		old.setBool(false);
		old.setFmtid(DocPropsCustomPart.fmtidValLpwstr);
		// getNextPid returns the next free property id after the one Author took.
		old.setPid(part.getNextPid());
		properties(template).add(old);
		File withProps = tmp.newFile("props.docx");
		template.save(withProps);

		MergeEngine engine = new MergeEngine(withProps, xml(""));
		engine.getOptions().setPublishAsFinal(true);
		File out = tmp.newFile("final.docx");
		engine.generate(out);

		WordprocessingMLPackage pkg = WordprocessingMLPackage.load(out);
		assertEquals(Boolean.TRUE, markAsFinal(pkg).isBool());
		// Author plus one _MarkAsFinal: the existing property is set to true rather than added a
		// second time.
		assertEquals(2, properties(pkg).size());
	}

	@Test
	public void sampleMergesTheDemoFolderWithTheLogoAndMarksItFinal() throws Exception {
		File folder = tmp.newFolder("demo");
		for (String name : new String[] { "Template.docx", "SampleData.xml", "SampleImage.jpg" }) {
			Files.copy(new File(DEMO, name).toPath(), new File(folder, name).toPath());
		}
		// The folder path is passed with a trailing slash; Sample writes Generated.docx into that
		// folder.
		Sample.main(new String[] { folder.getPath() + "/" });

		WordprocessingMLPackage pkg = WordprocessingMLPackage.load(new File(folder, "Generated.docx"));
		// The logo element receives the image as the Base64 text that PictureHelper makes from the
		// same file.
		assertEquals(PictureHelper.createBase64Img(new File(folder, "SampleImage.jpg")),
				text(data(pkg), "/root/logo"));
		assertEquals(Boolean.TRUE, markAsFinal(pkg).isBool());
	}

	@Test
	public void embeddedObjectStaysAnObjectThroughAMerge() throws Exception {
		File template = new File(getClass().getResource("/object.docx").toURI());
		File out = tmp.newFile("object.docx");
		// An empty root gives no field any data, so only the template's embedded object is
		// exercised.
		new MergeEngine(template, "<root/>").generate(out);
		String body = XmlUtils.marshaltoString(
				WordprocessingMLPackage.load(out).getMainDocumentPart().getJaxbElement(), true);
		assertTrue(body, body.contains("<w:object"));
	}

	@Test
	public void traverseWrapsEveryBareObjectInAList() throws Exception {
		WordprocessingMLPackage pkg = WordprocessingMLPackage.createPackage();
		R run = new R();
		// Two bare CTObject values, not wrapped in JAXBElement, sit in one run.
		run.getContent().add(new CTObject());
		run.getContent().add(new CTObject());
		P p = new P();
		p.getContent().add(run);
		pkg.getMainDocumentPart().getContent().add(p);
		Traverse.process(pkg);
		String body = XmlUtils.marshaltoString(pkg.getMainDocumentPart().getJaxbElement(), true);
		// split with a limit of -1 keeps trailing empty strings, so the number of pieces minus one
		// counts every occurrence, including one at the very end.
		assertEquals(body, 2, body.split("<w:object", -1).length - 1);
	}
}
