/*
 * Merges XML data into a Word template. Each constructor loads the package, wraps its custom XML
 * parts, and parses the part whose root namespace is the data source namespace. It then builds
 * data mappings from the given data (handing them this engine) and runs the format processors over
 * them. Later, generate injects the data, lets docx4j's OpenDoPE handler process the package,
 * rewrites embedded objects, optionally marks the document final, and writes it to a file, a
 * stream or a string. Loading must finish before the mappings are built, because the constructors
 * call the steps in that order.
 */
package nc.uap.oba.word.generator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import nc.uap.oba.word.model.DataSources;
import nc.uap.oba.word.model.ModelHelper;

import org.docx4j.model.datastorage.OpenDoPEHandler;
import org.docx4j.openpackaging.io.LoadFromZipNG;
import org.docx4j.openpackaging.io.SaveToZipFile;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.openpackaging.parts.CustomXmlDataStoragePart;

public class MergeEngine {

	/// <summary>
	/// 模板数据源xml文件数据的命名空间
	/// </summary>
	private String DATASOURCE_NAMESPACE = "http://www.ufida.com.cn/WordTemplate.DataSource";

	private WordprocessingMLPackage wordMLPackage;

	private DataSources dataSources;

	private DataMappings dataMappings;

	private MappingParts mappingParts;
	
	private Options options;

	public DataSources getDataSources() {
		return dataSources;
	}

	public DataMappings getDataMappings() {
		return dataMappings;
	}

	public MappingParts getMappingParts() {
		return mappingParts;
	}
	
	/**
	 * Created on first use with both flags false; callers can change flags only after a
	 * constructor has returned, so they affect generate but not the loading messages.
	 */
	public Options getOptions(){
		if(options==null){
			options=new Options();
		}
		return options;
	}

	public MergeEngine(File template, String data) throws Exception {
		loadFromFile(template);
		CreateDataMappings(data);
		DataProcessing();
	}

	public MergeEngine(InputStream template, String data) throws Exception {
		loadFromStream(template);
		CreateDataMappings(data);
		DataProcessing();
	}

	public MergeEngine(File template, HashMap<String, String> datas)
			throws Exception {
		loadFromFile(template);
		CreateDataMappings(datas);
		DataProcessing();
	}

	public MergeEngine(InputStream template, HashMap<String, String> datas)
			throws Exception {
		loadFromStream(template);
		CreateDataMappings(datas);
		DataProcessing();
	}

	private void loadFromStream(InputStream template) throws Exception {
		specifiedContext();
		LoadFromZipNG loader = new LoadFromZipNG();
		wordMLPackage = (WordprocessingMLPackage) loader.get(template);
		parseCustomXmlParts(wordMLPackage.getCustomXmlDataStorageParts());
		parseDataSource();
		if (IsDebugOutput()) {
			System.out.println("文档模板加载成功....");
		}
	}

	private void loadFromFile(File template) throws Exception {
		specifiedContext();
		wordMLPackage = WordprocessingMLPackage.load(template);
		parseCustomXmlParts(wordMLPackage.getCustomXmlDataStorageParts());
		parseDataSource();
		if (IsDebugOutput()) {
			System.out.println("文档模板加载成功....");
		}
	}

	private void CreateDataMappings(String data) throws Exception {
		dataMappings = new DataMappings(this);
		dataMappings.CreateDataMappings(data);
	}

	private void CreateDataMappings(HashMap<String, String> datas)
			throws Exception {
		dataMappings = new DataMappings(this);
		dataMappings.CreateDataMappings(datas);
	}

	/**
	 * A fresh manager runs over the mappings just built; with no mappings it returns at once.
	 */
	private void DataProcessing() throws Exception {
		ProcesserManager manager = new ProcesserManager(dataMappings.getItems());
		manager.Processing();
	}

	private void specifiedContext() throws Exception {

	}

	private boolean IsDebugOutput(){
		return this.getOptions().isDebugOutput();
	}
	
	public void generate(File output) throws Exception {
		merge();
		wordMLPackage.save(output);
		if(IsDebugOutput()){
			System.out.println("文档已保存成功....");
		}
	}

	/**
	 * Every generate call runs this again on the same package, so a second call merges a document
	 * that was already merged once.
	 */
	private void merge() throws Exception {
		if(IsDebugOutput()){
			System.out.println("进入文档模板合并主程序....");
			System.out.println("文档合并开始....");
		}
		InsertDatas();
		if(IsDebugOutput()){
			System.out.println("数据注入成功....");
		}
		new OpenDoPEHandler(wordMLPackage).preprocess();
		if(IsDebugOutput()){
			System.out.println("数据合并成功....");
		}
		Traverse.process(wordMLPackage);
		if(IsDebugOutput()){
			System.out.println("文档修订结束....");
			System.out.println("文档合并结束....");
		}
		if(this.getOptions().isPublishAsFinal()){
			Handler.publishAsFinal(wordMLPackage);
		}
	}

	public void generate(OutputStream os) throws Exception {

		merge();
		// SaveToZipFile writes the whole package as a .docx zip into the given stream.
		SaveToZipFile saver = new SaveToZipFile(wordMLPackage);
		saver.save(os);
		
		if(IsDebugOutput()){
			System.out.println("文档已保存成功....");
		}
	}
	
	/**
	 * Bytes are decoded as ISO-8859-1, one char per byte, so getBytes("ISO-8859-1") gives the document back.
	 */
	public String generate() throws Exception {

		ByteArrayOutputStream os=new ByteArrayOutputStream();

		generate(os);
		if(os==null){
			return null;
		}
		// For example, a byte 0xE4 becomes the char U+00E4, so no byte is lost or replaced.
		byte[] b=os.toByteArray();
		return new String(b,0,b.length,"ISO-8859-1");
	}

	private void InsertDatas() throws Exception {
		DataInjector injector = new DataInjector(this);
		injector.Inject();
	}

	private void parseCustomXmlParts(
			HashMap<String, CustomXmlDataStoragePart> parts) {
		mappingParts = new MappingParts(parts);
	}

	private void parseDataSource() throws Exception {
		// When no part has that namespace, dataSources stays null.
		MappingPart part = mappingParts
				.getPartByNameSpace(DATASOURCE_NAMESPACE);
		if (part != null) {
			dataSources = ModelHelper.parse(part.getDocument(),
					DataSources.class);
		}
	}
}
