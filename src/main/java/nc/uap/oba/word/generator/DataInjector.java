/*
 * Pushes each data mapping of the owning MergeEngine into the template part whose ID equals the
 * mapping's store ID, after Handler.formatData has filled empty elements in the parsed data.
 */
package nc.uap.oba.word.generator;

/**
 * 数据映射注入器
 *
 */
public class DataInjector {

	private MergeEngine owner;
	
	public DataInjector(MergeEngine owner) {
		this.owner = owner;
	}
	
	/**
	 * 根据数据映射关系把数据注入到模板部件
	 * @throws Exception 
	 */
	public void Inject() throws Exception {
		for (DataMapping mapping : this.owner.getDataMappings().getItems()) {
			Inject(mapping);
		}
	}
	
	private void Inject(DataMapping mapping) throws Exception {
		MappingPart part=this.owner.getMappingParts().getPartByID(mapping.getDataSource().getStoreId());
		part.setDocument(Handler.formatData(mapping.getDoc()));
	}

}
