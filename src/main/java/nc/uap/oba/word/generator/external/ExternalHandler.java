/*
 * Replaces the bytes of an embedded package part inside a Word document with a spreadsheet or a
 * Word package loaded from a fixed file on disk. Each public method loads its package with docx4j,
 * writes the whole package as a zip into memory through SaveToZipFile, and passes the bytes to a
 * shared private setter. The MainDocumentPart argument is not read by either method.
 */
package nc.uap.oba.word.generator.external;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.docx4j.openpackaging.io.SaveToZipFile;
import org.docx4j.openpackaging.packages.SpreadsheetMLPackage;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.openpackaging.parts.WordprocessingML.EmbeddedPackagePart;
import org.docx4j.openpackaging.parts.WordprocessingML.MainDocumentPart;

public class ExternalHandler {
	public static void updateExternalExcel(MainDocumentPart part,EmbeddedPackagePart embeddedPart) throws Exception{
		SpreadsheetMLPackage excelMLPackage=SpreadsheetMLPackage.load(new File("C:/Documents and Settings/Administrator/桌面/Demo/ExternalExcel.xlsx"));
		SaveToZipFile saver = new SaveToZipFile(excelMLPackage); 
		ByteArrayOutputStream byteos=new ByteArrayOutputStream();
        // The save must finish before toByteArray runs, because the array is a snapshot of what
        // the stream holds at that moment.
        saver.save(byteos); 
        updateBinaryData(embeddedPart,byteos.toByteArray());
	}
	public static void updateExternalWord(MainDocumentPart part,EmbeddedPackagePart embeddedPart) throws Exception{
		WordprocessingMLPackage wordMLPackage=WordprocessingMLPackage.load(new File("C:/Documents and Settings/Administrator/桌面/Demo/ExternalWord.docx"));
		SaveToZipFile saver = new SaveToZipFile(wordMLPackage); 
		ByteArrayOutputStream byteos=new ByteArrayOutputStream();
        saver.save(byteos);
        updateBinaryData(embeddedPart,byteos.toByteArray());
	}
	/**
	 * Both update paths end here, so the embedded part's earlier content is replaced in full
	 * rather than merged.
	 */
	private static void updateBinaryData(EmbeddedPackagePart embeddedPart,byte[] bytes) throws Exception{
        embeddedPart.setBinaryData(bytes);
	}
}
