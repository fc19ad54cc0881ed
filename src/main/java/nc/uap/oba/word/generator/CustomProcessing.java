/*
 * Handles custom formats by overriding the node pass with an empty body, so matching nodes keep
 * their text.
 */
package nc.uap.oba.word.generator;

import nc.uap.oba.word.model.DataFormat;

import org.w3c.dom.NodeList;

/**
 * 用户自定义格式类
 *
 */
public class CustomProcessing extends FormatProcessing {

	@Override
	protected void Porcessing(DataFormat format, NodeList xnl) {
		// 自定义格式不做默认处理
	}
	
}
