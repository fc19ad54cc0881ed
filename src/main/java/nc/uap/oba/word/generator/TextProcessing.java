/*
 * Format processor for text whose node-list step is empty and changes nothing.
 */
package nc.uap.oba.word.generator;

import nc.uap.oba.word.model.DataFormat;

import org.w3c.dom.NodeList;

public class TextProcessing extends FormatProcessing {

	@Override
	protected void Porcessing(DataFormat format, NodeList xnl) {

	}
}
