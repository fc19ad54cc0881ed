/*
 * Builds the list of data mappings for a MergeEngine. The list comes either from one string bound
 * to the default data source or from a map of source names to strings. A mapping is added only
 * when the engine has a mapping part whose ID equals the source's store ID. The list that
 * DataInjector later walks therefore holds only sources that have a target part.
 */
package nc.uap.oba.word.generator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import nc.uap.oba.word.model.DataSource;
import nc.uap.oba.word.model.DataSources;

import org.docx4j.openpackaging.exceptions.Docx4JException;

/**
 * 数据映射集合
 *
 */
public class DataMappings {
	
	public DataMappings(MergeEngine owner) {
		this.owner = owner;
	}
	/**
	 * 映射类型集合
	 */
	private List<DataMapping> items = new ArrayList<DataMapping>();
	
	/**
	 * 所属的替换引擎实例
	 */
	private MergeEngine owner = null;
	
	public List<DataMapping> getItems() {
		return this.items;
	}
	
	/**
	 * A source with no matching part is skipped without error.
	 */
	private void CreateDataMappings(DataSource ds, String data) throws Docx4JException {
		MappingPart part = this.owner.getMappingParts().getPartByID(ds.getStoreId());
		if (part != null) {
			this.items.add(new DataMapping(ds, data));
		}
	}
	
	/**
	 * 创建数据映射
	 * @param data
	 * @throws Docx4JException 
	 */
	public void CreateDataMappings(String data) throws Docx4JException {
		// If there are no data sources or no default source, the list is left as it is.
		DataSources dataSources=this.owner.getDataSources();
		if (dataSources != null) {
			DataSource ds=dataSources.getDefualtDataSource();
			if(ds !=null){
				CreateDataMappings(ds,data);
			}
		} 
	}
	
	/**
	 * 创建数据映射
	 * @param datas
	 * @throws Docx4JException 
	 */
	public void CreateDataMappings(HashMap<String, String> datas) throws Docx4JException {
		DataSources dataSources=this.owner.getDataSources();
		if (dataSources != null) {
			// Keys that name no data source are ignored. Calling this again appends duplicate
			// mappings for the same sources.
			Iterator<String> iter = datas.keySet().iterator();
			while (iter.hasNext()) {
				String key = iter.next();
				DataSource ds = dataSources.getByName(key);
				if (ds != null) {
					CreateDataMappings(ds, datas.get(key));
				}
			}
		} 
	}
}
