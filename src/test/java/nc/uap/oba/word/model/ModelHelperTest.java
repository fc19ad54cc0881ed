/*
 * Parses XML strings into model objects through ModelHelper.parse, which takes a DOM from
 * DocumentHelper and a root class. One test reads a data-source document with nested struct and
 * field nodes, configs and formats, then checks lookup by name and the node order; the other reads
 * OpenDoPE xpaths and conditions.
 */
package nc.uap.oba.word.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import nc.uap.oba.word.generator.util.DocumentHelper;

import org.junit.Test;

/**
 * Reading the template's parts into the model.
 */
public class ModelHelperTest {

	/**
	 * The namespace of the data-source elements, which is the same one CustomFormat's root element
	 * annotation names.
	 */
	private static final String NS = "http://www.ufida.com.cn/WordTemplate.DataSource";

	private static <T> T parse(String xml, Class<T> type) throws Exception {
		// string2Document is namespace-aware, which the namespaced root elements need in order to
		// bind.
		return ModelHelper.parse(DocumentHelper.string2Document(xml), type);
	}

	@Test
	public void readsDataSourcesWithNodesConfigsAndFormats() throws Exception {
		DataSources sources = parse("<dataSources xmlns='" + NS + "'><version>2</version>"
				+ "<dataSource id='A' storeId='{X}'><StructNode id='r' xpath='/r'>"
				+ "<FieldNode id='n' xpath='/r/n' dataType='Decimal'><FieldConfig><NumberFormat digit='2' isPemillage='true'/></FieldConfig></FieldNode>"
				+ "<StructNode id='l' xpath='/r/l' isCollection='true'><FieldNode id='c' xpath='/r/l/c'><FieldConfig><CustomFormat/></FieldConfig></FieldNode></StructNode>"
				+ "<StructConfig/></StructNode></dataSource>"
				+ "<dataSource id='B' storeId='{Y}'/></dataSources>", DataSources.class);

		assertEquals("2", sources.getVersion());
		// With two sources, no default is chosen.
		assertNull("two sources have no default", sources.getDefualtDataSource());
		assertEquals("{Y}", sources.getByName("B").getStoreId());
		// An unknown name gives null rather than an exception.
		assertNull(sources.getByName("C"));
		DataSource a = sources.getByName("A");
		assertTrue(a.getRoot().getConfig() instanceof StructNodeConfig);
		// The root comes first, then its descendants in document order: r, n, l, c; StructConfig
		// is not a node, so there are four.
		List<DataNode> nodes = DataNode.PopulatedNodes(a.getRoot());
		assertEquals(4, nodes.size());
		FieldNode n = (FieldNode) nodes.get(1);
		assertEquals(DataType.Decimal, n.getDataType());
		NumberFormat format = (NumberFormat) ((FieldNodeConfig) n.getConfig()).getFormat();
		assertEquals(2, format.getDigit());
		// The isPemillage attribute binds to the pemillage flag, and digit binds to an int.
		assertTrue(format.isPemillage());
		assertTrue(((StructNode) nodes.get(2)).isCollection());
		// An empty CustomFormat element still binds as a CustomFormat.
		assertTrue(((FieldNodeConfig) nodes.get(3).getConfig()).getFormat() instanceof CustomFormat);
	}

	@Test
	public void readsOpenDoPEXpathsAndConditions() throws Exception {
		Xpaths xpaths = parse("<xpaths xmlns='http://opendope.org/xpaths'><xpath id='x1'>"
				+ "<dataBinding xpath='/r/n' storeItemID='{X}' prefixMappings=''/></xpath></xpaths>", Xpaths.class);
		assertEquals("x1", xpaths.getXpath().get(0).getId());
		assertEquals("/r/n", xpaths.getXpath().get(0).getDataBinding().getXpath());
		assertEquals("{X}", xpaths.getXpath().get(0).getDataBinding().getStoreItemID());

		Conditions conditions = parse("<conditions xmlns='http://opendope.org/conditions'>"
				+ "<condition id='c1'><xpathref id='x1'/></condition></conditions>", Conditions.class);
		assertEquals("c1", conditions.getCondition().get(0).getId());
		// The condition refers to its xpath by id only.
		assertEquals("x1", conditions.getCondition().get(0).getXpathref().getId());
	}
}
