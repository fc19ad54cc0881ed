/*
 * Contract for one processing step applied to a mapping's populated data nodes and its XML
 * document.
 */
package nc.uap.oba.word.generator;

import java.util.List;

import nc.uap.oba.word.model.DataNode;

import org.w3c.dom.Document;

public interface IDataProcesser {
	
	/// <summary>
	/// 实现具体的数据操作
	/// </summary>
	void Processing(List<DataNode> dataNodes, Document doc) throws Exception;
}
