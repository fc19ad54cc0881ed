/*
 * Base class for format handlers. Processing selects the nodes that match the data node's XPath
 * and passes them to Porcessing, which rewrites each node's leading text through TextFormat.
 * Subclasses override TextFormat to change the conversion, or Porcessing to change or skip the
 * node pass. The base TextFormat returns the text unchanged.
 */
package nc.uap.oba.word.generator;

import nc.uap.oba.word.generator.util.DocumentHelper;
import nc.uap.oba.word.model.DataFormat;
import nc.uap.oba.word.model.DataNode;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 格式处理抽象类
 */
public abstract class FormatProcessing {

	/**
	 * 创建格式处理的实例
	 */
	protected FormatProcessing() {
	}
	
	public void Processing(DataFormat format, DataNode node, Document xdoc)
			throws Exception {
		NodeList list = DocumentHelper.SelectNodes(xdoc, node.getXpath());
		if (list.getLength() > 0) {
			Porcessing(format, list);
		}
	}

	/**
	 * 公共格式处理
	 * 
	 * @param format 格式内容
	 * @param xnl 节点列表
	 */
	protected void Porcessing(DataFormat format, NodeList xnl) {
		// A node changes only when its first child is a non-empty text node. Nodes whose first
		// child is an element, or is empty text, are left alone, and later text siblings are never
		// touched.
		for (int i = 0; i < xnl.getLength(); i++) {
			Node node = xnl.item(i);
			if (node.hasChildNodes()) {
				Node firstNode = node.getFirstChild();
				if (firstNode.getNodeType() == Node.TEXT_NODE) {
					String text = firstNode.getTextContent();
					if (text != null && !text.equals("")) {
						firstNode.setTextContent(TextFormat(format, text));
					}
				}
			}
		}
	}

	/**
	 * 文本格式处理
	 * 
	 * @param format 格式内容
	 * @param text 文本内容
	 * @return 格式化后的文本
	 */
	protected String TextFormat(DataFormat format, String text) {
		return text;
	}

}
