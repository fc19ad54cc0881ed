/*
 * Converts a DOM document into a JAXB-bound object: the document is serialized to a string, then
 * unmarshalled with a context built for the given class.
 */
package nc.uap.oba.word.model;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

import nc.uap.oba.word.generator.util.DocumentHelper;

import org.w3c.dom.Document;

/**
 * 模型辅助转换类
 */
public class ModelHelper {

    /**
     * Convert document to pojo
     * 
     * @param doc
     * @param type
     * @return
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public static <T> T parse(Document doc, Class type) throws Exception {
        String content = DocumentHelper.document2String(doc);

        JAXBContext jaxbContext = JAXBContext.newInstance(type);
        StreamSource streamSouce = new StreamSource(new StringReader(content));
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

        // The cast is unchecked, so a result that does not match T fails only where the caller
        // uses it.
        return (T) unmarshaller.unmarshal(streamSouce);
    }
}
