/*
 * Maps the xpaths root element of the opendope xpaths namespace to an ordered list of xpath child
 * elements, each unmarshalled as an XpathsXpath; callers fill or read the list only through
 * getXpath.
 */
package nc.uap.oba.word.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * pane 结构值节点的xpath集合
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xpath" })
@XmlRootElement(name = "xpaths", namespace = "http://opendope.org/xpaths")
public class Xpaths {
    // JAXB assigns this field directly, so it stays null until an xpath child is read or getXpath
    // is first called.
    @XmlElement(name = "xpath", namespace = "http://opendope.org/xpaths")
    private List<XpathsXpath> xpath;

    /**
     * 获取
     * <p>
     * 获取xpath属性的值，为空时先创建列表
     * </p>
     * 
     */
    public List<XpathsXpath> getXpath() {
        // The list is created lazily so that callers can add entries without a setter.
        if (xpath == null) {
            xpath = new ArrayList<XpathsXpath>();
        }
        // The live field is returned, so additions appear in later marshalling.
        return this.xpath;
    }

}
