/*
 * Runs each registered processor over each data mapping, passing the populated nodes of the
 * mapping's data source and the mapping's document; the processor list is rebuilt on each
 * Processing call and holds only a FormatProcesser.
 */
package nc.uap.oba.word.generator;

import java.util.ArrayList;
import java.util.List;

import nc.uap.oba.word.model.DataNode;

public class ProcesserManager {

	private List<DataMapping> items;

	private List<IDataProcesser> processerCache;

	public ProcesserManager(List<DataMapping> items) {
		this.items = items;
	}

	public void Processing() throws Exception {
		// Items must be non-null; an empty list returns before any processor is built.
		if (items.size() <= 0) {
			return;
		}
		
		// 建立所有处理器的缓存
		processerCache = CreateProcesser();

		for(DataMapping item:items)
		{
			for(IDataProcesser processer:processerCache)
			{
				processer.Processing(DataNode.PopulatedNodes(item.getDataSource().getRoot()), item.getDoc());
			}
		}
	}

	private List<IDataProcesser> CreateProcesser() {
		List<IDataProcesser> list = new ArrayList<IDataProcesser>();

		list.add(new FormatProcesser());
		return list;
	}
}
