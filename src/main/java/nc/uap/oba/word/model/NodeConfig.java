package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 节点配置类
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public abstract class NodeConfig {
}
