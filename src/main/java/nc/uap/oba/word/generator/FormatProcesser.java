/*
 * Applies each field node's configured format to the XML data document. For every FieldNode whose
 * config has a format, it picks the handler for that format's runtime class. The handler is
 * created through FormatFactory on first use and reused afterwards. It then rewrites the text of
 * the nodes found at the field's XPath.
 */
package nc.uap.oba.word.generator;

import java.util.HashMap;
import java.util.List;

import nc.uap.oba.word.model.DataFormat;
import nc.uap.oba.word.model.DataNode;
import nc.uap.oba.word.model.FieldNode;
import nc.uap.oba.word.model.FieldNodeConfig;

import org.w3c.dom.Document;

/**
 * 格式处理类
 * 
 */
public class FormatProcesser implements IDataProcesser {

	/**
	 * Keeps one handler per format class for the life of this processor. Handlers with instance
	 * state, such as DateTimeProcessing's dateTime, are therefore shared by every field of that
	 * format.
	 */
	private HashMap<Class, FormatProcessing> formatCache = new HashMap<Class, FormatProcessing>();

	private FormatFactory factory = new FormatFactory();

	private FormatProcessing get(Class type) throws Exception {
		FormatProcessing processer = null;
		if (formatCache.containsKey(type)) {
			processer = formatCache.get(type);
		} else {
			processer = factory.Create(type);
			formatCache.put(type, processer);
		}
		return processer;
	}

	private void Processing(DataNode node, Document xdoc) throws Exception {
		// Callers must have checked that the config and the format are non-null; this method does
		// not check.
		FieldNodeConfig config = (FieldNodeConfig) node.getConfig();
		DataFormat format = config.getFormat();
		get(format.getClass()).Processing(format, node, xdoc);
	}

	@Override
	public void Processing(List<DataNode> nodes, Document doc) throws Exception {
		// Skips nodes that are not FieldNode instances, and field nodes without a config or
		// without a format.
		for (DataNode dn : nodes) {
			if (dn instanceof FieldNode) {
				FieldNodeConfig config = (FieldNodeConfig) dn.getConfig();
				if (config != null && config.getFormat() != null) {
					Processing(dn, doc);
				}
			}
		}
	}
}
