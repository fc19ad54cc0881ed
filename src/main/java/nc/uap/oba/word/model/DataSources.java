package nc.uap.oba.word.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 数据源集合
 * <p>
 * 该类包含了所有数据源信息，主要任务为存放数据源类。
 * </p>
 * 
 * @see nc.uap.oba.word.model.DataSources
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "version", "dataSource" })
@XmlRootElement(name = "dataSources", namespace = "http://www.ufida.com.cn/WordTemplate.DataSource")
public class DataSources {

	// The version element is written before the dataSource elements, following propOrder.
	@XmlElement(namespace = "http://www.ufida.com.cn/WordTemplate.DataSource")
	private List<DataSource> dataSource;
	@XmlElement(namespace = "http://www.ufida.com.cn/WordTemplate.DataSource")
	private String version;

	/**
	 * 获取所有数据源
	 * 
	 * @return possible object is array of {@link DataSource}
	 * 
	 */
	public List<DataSource> getDataSource() {
		// Created lazily, so this never returns null.
		if (dataSource == null) {
			dataSource = new ArrayList<DataSource>();
		}
		return dataSource;
	}

	/**
	 * 获取默认数据源
	 * 
	 * @return
	 */
	public DataSource getDefualtDataSource() {
		// Returns a source only when exactly one exists. Zero sources, or more than one, give
		// null.
		if (dataSource != null && dataSource.size() == 1) {
			return dataSource.get(0);
		}
		return null;
	}

	/**
	 * 按ID获取数据源
	 * 
	 * @param name
	 * @return
	 */
	public DataSource getByName(String name) {
		// Compares IDs with Objects.equals, so a null name matches a source whose ID is null. If
		// IDs repeat, the first match wins.
		if (dataSource == null) {
			return null;
		}
		for (DataSource item : dataSource) {
			if (Objects.equals(item.getId(), name)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * 设置数据源集合的版本信息.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersion(String value) {
		this.version = value;
	}

	/**
	 * 获取数据源集合的版本信息.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersion() {
		return version;
	}

}
