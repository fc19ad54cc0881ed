/*
 * Tests CustomXMLHelper.addProperties on the demo template and the reference builders of
 * ExcelCellAddressHelper. The first test adds two custom XML data parts, checks that each gets a
 * properties part whose item id is a distinct braced lower-case GUID, and checks that after a save
 * and reload the data part is found by that id. The second test checks A1-style cell references
 * and Sheet1 chart ranges, including columns past Z.
 */
package nc.uap.oba.word.generator.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.docx4j.model.datastorage.CustomXmlDataStorageImpl;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.openpackaging.parts.CustomXmlDataStoragePart;
import org.docx4j.openpackaging.parts.CustomXmlDataStoragePropertiesPart;
import org.docx4j.openpackaging.parts.PartName;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpersTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Adds a data part holding an empty root to the main document, then has addProperties create
	 * its properties part among the package's parts.
	 */
	private static CustomXmlDataStoragePart addDataPart(WordprocessingMLPackage pkg, String name) throws Exception {
		CustomXmlDataStoragePart part = new CustomXmlDataStoragePart(new PartName(name));
		CustomXmlDataStorageImpl data = new CustomXmlDataStorageImpl();
		data.setDocument(DocumentHelper.string2Document("<root/>"));
		part.setData(data);
		pkg.getMainDocumentPart().addTargetPart(part);
		CustomXMLHelper.addProperties(part, pkg.getParts());
		return part;
	}

	private static String itemId(WordprocessingMLPackage pkg, int n) throws Exception {
		// The test expects the properties of item4 at itemProps4 and those of item5 at itemProps5.
		return ((CustomXmlDataStoragePropertiesPart) pkg.getParts().get(
				new PartName("/customXml/itemProps" + n + ".xml"))).getItemId();
	}

	@Test
	public void addPropertiesTakesTheFirstFreeNumberAndANewItemId() throws Exception {
		File demo = new File(System.getProperty("basedir", ".."), "demo/Template.docx");
		WordprocessingMLPackage pkg = WordprocessingMLPackage.load(demo);
		addDataPart(pkg, "/customXml/item4.xml");
		addDataPart(pkg, "/customXml/item5.xml");

		String id = itemId(pkg, 4);
		// A brace-wrapped GUID in lower-case hex, grouped 8-4-4-4-12.
		assertTrue(id, id.matches("\\{[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}\\}"));
		assertNotEquals(id, itemId(pkg, 5));

		File out = tmp.newFile("props.docx");
		pkg.save(out);
		WordprocessingMLPackage saved = WordprocessingMLPackage.load(out);
		// After reload the id still maps to item4, so the data part and its properties stay
		// linked.
		assertEquals("/customXml/item4.xml",
				saved.getCustomXmlDataStorageParts().get(id).getPartName().getName());
	}

	@Test
	public void cellAndChartReferences() {
		// getCellRefrence takes the row first, then the column, both counted from 1: row 8 and
		// column 7 give G8.
		assertEquals("A1", ExcelCellAddressHelper.getCellRefrence(1, 1));
		assertEquals("G8", ExcelCellAddressHelper.getCellRefrence(8, 7));
		// A row series is named by the column A cell of row n+1, and a column series by the row 1
		// cell of column n.
		assertEquals("Sheet1!$A$2", ExcelCellAddressHelper.getRowSerRefrence(1));
		assertEquals("Sheet1!$C$1", ExcelCellAddressHelper.getColSerRefrence(3));
		// getRowNumValRefrence(r, n) spans columns B to 1+n on row r+1, so (2, 6) gives $B$3:$G$3;
		// getColNumValRefrence(c, n) spans rows 2 to n+1 of column c+1, so (2, 7) gives $C$2:$C$8.
		assertEquals("Sheet1!$B$3:$G$3", ExcelCellAddressHelper.getRowNumValRefrence(2, 6));
		assertEquals("Sheet1!$C$2:$C$8", ExcelCellAddressHelper.getColNumValRefrence(2, 7));
		// String ranges cover header row B1 up to column 1+n, and column A from row 2 to row n+1.
		assertEquals("Sheet1!$B$1:$G$1", ExcelCellAddressHelper.getRowStrValRefrence(6));
		assertEquals("Sheet1!$A$2:$A$8", ExcelCellAddressHelper.getColStrValRefrence(7));
		// past column Z: Z, AZ, BA and ZZ
		assertEquals("Z1", ExcelCellAddressHelper.getCellRefrence(1, 26));
		// 52 = 1×26 + 26 gives AZ, and 53 = 2×26 + 1 gives BA.
		assertEquals("AZ2", ExcelCellAddressHelper.getCellRefrence(2, 52));
		assertEquals("BA3", ExcelCellAddressHelper.getCellRefrence(3, 53));
		assertEquals("Sheet1!$Z$1", ExcelCellAddressHelper.getColSerRefrence(26));
		assertEquals("Sheet1!$BA$1", ExcelCellAddressHelper.getColSerRefrence(53));
		assertEquals("Sheet1!$B$1:$Z$1", ExcelCellAddressHelper.getRowNumValRefrence(0, 25));
		// An offset of 26 ends at column 27, which is AA; 701 ends at column 702 = 26×26 + 26,
		// which is ZZ.
		assertEquals("Sheet1!$B$2:$AA$2", ExcelCellAddressHelper.getRowNumValRefrence(1, 26));
		assertEquals("Sheet1!$B$1:$BA$1", ExcelCellAddressHelper.getRowNumValRefrence(0, 52));
		assertEquals("Sheet1!$AA$2:$AA$8", ExcelCellAddressHelper.getColNumValRefrence(26, 7));
		assertEquals("Sheet1!$BA$2:$BA$8", ExcelCellAddressHelper.getColNumValRefrence(52, 7));
		assertEquals("Sheet1!$B$1:$AZ$1", ExcelCellAddressHelper.getRowStrValRefrence(51));
		assertEquals("Sheet1!$B$1:$ZZ$1", ExcelCellAddressHelper.getRowStrValRefrence(701));
	}
}
