/*
 * Loads docx test resources, runs Handler.preprocess on them and inspects the parts it rewrote.
 * The first test marshals each chart part to a W3C DOM and checks its title, its series, its
 * cached points and the formula references into the embedded workbook, then reads that workbook's
 * first sheet. The second test writes an external workbook and document into the folder Handler
 * reads them from, and checks that they replace the embedded copies. One XPath object serves every
 * at() call, and its namespace context is reset before each evaluation.
 */
package nc.uap.oba.word.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.docx4j.XmlUtils;
import org.docx4j.jaxb.NamespacePrefixMappings;
import org.docx4j.openpackaging.packages.SpreadsheetMLPackage;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.openpackaging.parts.PartName;
import org.docx4j.openpackaging.parts.DrawingML.Chart;
import org.docx4j.openpackaging.parts.SpreadsheetML.WorksheetPart;
import org.docx4j.openpackaging.parts.WordprocessingML.EmbeddedPackagePart;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xlsx4j.sml.Cell;
import org.xlsx4j.sml.Row;
import org.xlsx4j.sml.Worksheet;

/**
 * Handler.preprocess on the embedded parts of a loaded document.
 */
public class HandlerTest {

	private static final XPath XPATH = XPathFactory.newInstance().newXPath();

	private static WordprocessingMLPackage load(String name) throws Exception {
		// toURI needs a file: URL, so the resources must exist as plain files on the test
		// classpath, not inside a jar.
		return WordprocessingMLPackage.load(new File(HandlerTest.class.getResource("/" + name).toURI()));
	}

	private static byte[] embedded(WordprocessingMLPackage pkg, String part) throws Exception {
		// The cast throws ClassCastException if the name refers to anything but an embedded
		// package part.
		return ((EmbeddedPackagePart) pkg.getParts().get(new PartName(part))).getBuffer().array();
	}

	private static List<Row> rows(byte[] xlsx) throws Exception {
		// Loads the workbook from memory and returns the rows of its sheet1 part in document
		// order.
		SpreadsheetMLPackage pkg = (SpreadsheetMLPackage) SpreadsheetMLPackage.load(new ByteArrayInputStream(xlsx));
		WorksheetPart sheet = (WorksheetPart) pkg.getParts().get(new PartName("/xl/worksheets/sheet1.xml"));
		return ((Worksheet) sheet.getJaxbElement()).getSheetData().getRow();
	}

	/** Evaluates an XPath with the c: (chart) and a: (drawing) prefixes. */
	private static String at(Document chart, String path) throws Exception {
		// NamespacePrefixMappings supplies docx4j's standard prefixes, which give c: and a: the
		// chart and drawing namespaces.
		XPATH.setNamespaceContext(new NamespacePrefixMappings());
		return XPATH.evaluate(path, chart);
	}

	@Test
	public void refreshesEachChartFamilyFromTheSourceTable() throws Exception {
		WordprocessingMLPackage pkg = load("charts.docx");
		// preprocess changes the package in place, so the assertions below read parts from the
		// same object.
		Handler.preprocess(pkg);

		// charts 1 to 5 (bar, line, area, radar, surface) take a series per product row and a point
		// per region column; chart 6 (stock) keeps its series and takes a point per product row
		for (int n = 1; n <= 6; n++) {
			String c = "chart" + n;
			// Each chart's JAXB tree is marshalled to a DOM so the checks can use XPath counts and
			// positions.
			Document chart = XmlUtils.marshaltoW3CDomDocument(
					((Chart) pkg.getParts().get(new PartName("/word/charts/" + c + ".xml"))).getJaxbElement());
			// Exactly one title run must hold the whole report title, so the text is not split
			// across runs.
			assertEquals(c, "1", at(chart, "count(//c:title//a:r)"));
			assertEquals(c, "产品地区销售报表", at(chart, "//c:title//a:r/a:t"));
			boolean stock = n == 6;
			int series = Integer.parseInt(at(chart, "count(//c:ser)"));
			// Seven product rows give charts 1 to 5 seven series of six points each, while the
			// stock chart keeps three series of seven points.
			assertEquals(c, stock ? 3 : 7, series);
			String points = stock ? "7" : "6";
			for (int s = 1; s <= series; s++) {
				String ser = "//c:ser[" + s + "]";
				// Stock series s reads sheet column s+1: 'A' + 1 is B, so series 1 takes B1 as its
				// name and B2:B8 as its values.
				char col = (char) ('A' + s);
				if (stock) {
					assertEquals(c, "Sheet1!$" + col + "$1", at(chart, ser + "/c:tx//c:f"));
					assertEquals(c, "Sheet1!$A$2:$A$8", at(chart, ser + "/c:cat//c:f"));
					assertEquals(c, "Sheet1!$" + col + "$2:$" + col + "$8", at(chart, ser + "/c:val//c:f"));
				} else {
					// For the other charts, series s is sheet row s+1: series 1 is named by A2,
					// takes values from B2:G2 and takes categories from header row B1:G1.
					assertEquals(c, "Sheet1!$A$" + (s + 1), at(chart, ser + "/c:tx//c:f"));
					assertEquals(c, "Sheet1!$B$1:$G$1", at(chart, ser + "/c:cat//c:f"));
					assertEquals(c, "Sheet1!$B$" + (s + 1) + ":$G$" + (s + 1), at(chart, ser + "/c:val//c:f"));
				}
				assertEquals(c, points, at(chart, "count(" + ser + "/c:cat//c:pt)"));
				assertEquals(c, points, at(chart, "count(" + ser + "/c:val//c:pt)"));
				// the table's cells: every product row holds 1 to 6, one per region column
				for (int p = 1; p <= Integer.parseInt(points); p++) {
					// Each product row holds 1 to 6 across its region columns, so a row series has
					// value p at point p, while stock series s, being column s, has value s at
					// every point.
					assertEquals(c, String.valueOf(stock ? s : p), at(chart, ser + "/c:val//c:pt[" + p + "]/c:v"));
				}
			}

			List<Row> rows = rows(embedded(pkg, "/word/embeddings/Workbook" + n + ".xlsx"));
			// Eight rows: one header row plus seven product rows. B1 is the first region heading
			// and A8 names the last product.
			assertEquals(c, 8, rows.size());
			// The second cell of the header row must carry its own reference, B1.
			Cell b1 = rows.get(0).getC().get(1);
			assertEquals("B1", b1.getR());
			assertEquals("地区1销售额", b1.getV());
			assertEquals("产品7", rows.get(7).getC().get(0).getV());
		}
	}

	@Test
	public void replacesWorkbookAndDocumentOwnedByTheMainDocument() throws Exception {
		// ExternalHandler's fixed folder; Surefire runs in target/, so it resolves there
		File folder = new File("C:/Documents and Settings/Administrator/桌面/Demo/");
		// mkdirs also creates missing parents and does nothing if the folder already exists, so
		// repeated runs reuse it.
		folder.mkdirs();
		// Builds a one-sheet workbook whose single cell holds the marker text "external".
		SpreadsheetMLPackage excel = SpreadsheetMLPackage.createPackage();
		WorksheetPart sheet = excel.createWorksheetPart(new PartName("/xl/worksheets/sheet1.xml"), "Sheet1", 1L);
		Cell cell = new Cell();
		cell.setV("external");
		Row row = new Row();
		row.getC().add(cell);
		((Worksheet) sheet.getJaxbElement()).getSheetData().getRow().add(row);
		excel.save(new File(folder, "ExternalExcel.xlsx"));
		// Builds a document whose only paragraph holds the same marker text.
		WordprocessingMLPackage word = WordprocessingMLPackage.createPackage();
		word.getMainDocumentPart().addParagraphOfText("external");
		word.save(new File(folder, "ExternalWord.docx"));

		WordprocessingMLPackage pkg = load("embedded.docx");
		Handler.preprocess(pkg);

		// The embedded workbook's first cell now holds the marker, so its bytes came from the
		// external file.
		assertEquals("external", rows(embedded(pkg, "/word/embeddings/Workbook1.xlsx")).get(0).getC().get(0).getV());
		WordprocessingMLPackage doc = WordprocessingMLPackage.load(
				new ByteArrayInputStream(embedded(pkg, "/word/embeddings/Document1.docx")));
		// The embedded document's body is marshalled to text and searched for the marker
		// paragraph.
		String body = XmlUtils.marshaltoString(doc.getMainDocumentPart().getJaxbElement(), true);
		assertTrue(body, body.contains("external"));
	}
}
