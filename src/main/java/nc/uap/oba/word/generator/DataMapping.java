/*
 * Pairs a data source with its raw XML string. The string is parsed into a DOM Document on first
 * use and cached, so later calls return the same Document.
 */
package nc.uap.oba.word.generator;

import nc.uap.oba.word.generator.util.DocumentHelper;
import nc.uap.oba.word.model.DataSource;

import org.w3c.dom.Document;

/**
 * 数据映射
 * 
 */
public class DataMapping {

	private DataSource ds;

	private String originalData;

	private Document doc;

	public DataMapping(DataSource ds, String data) {
		this.ds = ds;
		this.originalData = data;
	}

	public DataSource getDataSource() {
		return this.ds;
	}

	public String getOriginalData() {
		return this.originalData;
	}

	public Document getDoc() throws Exception {
		// If parsing throws, doc stays null and the next call parses again.
		if (this.doc == null) {
			this.doc = DocumentHelper.string2Document(this.originalData);
		}
		return this.doc;
	}

}
