/*
 * Builds and rewrites DrawingML chart objects for docx4j: chart titles and copies of chart series.
 * A title is either rewritten in place, keeping one text run of its first paragraph, or built from
 * scratch with zh-CN language properties when no usable text exists. The series copiers reuse most
 * fields of the source series as the same objects, such as categories, shape properties and data
 * labels. They rebuild only the series text and values, through two private helpers that copy the
 * formula and point indexes of the caches but not the point values.
 */
package nc.uap.oba.word.generator.graphic;

import java.util.Iterator;
import java.util.List;

import org.docx4j.dml.CTRegularTextRun;
import org.docx4j.dml.CTTextBody;
import org.docx4j.dml.CTTextBodyProperties;
import org.docx4j.dml.CTTextCharacterProperties;
import org.docx4j.dml.CTTextListStyle;
import org.docx4j.dml.CTTextParagraph;
import org.docx4j.dml.CTTextParagraphProperties;
import org.docx4j.dml.chart.CTAreaSer;
import org.docx4j.dml.chart.CTBarSer;
import org.docx4j.dml.chart.CTLineSer;
import org.docx4j.dml.chart.CTNumData;
import org.docx4j.dml.chart.CTNumDataSource;
import org.docx4j.dml.chart.CTNumRef;
import org.docx4j.dml.chart.CTNumVal;
import org.docx4j.dml.chart.CTRadarSer;
import org.docx4j.dml.chart.CTSerTx;
import org.docx4j.dml.chart.CTStrData;
import org.docx4j.dml.chart.CTStrRef;
import org.docx4j.dml.chart.CTStrVal;
import org.docx4j.dml.chart.CTSurfaceSer;
import org.docx4j.dml.chart.CTTitle;
import org.docx4j.dml.chart.CTTx;

public class GraphicHelper {

  /**
   * 从赋值对象CTTitle中获取所有文字信息，根据title参数覆盖，如果赋值对象对象中的文本信息为空，则创建
   * 
   * @param ctTitle
   *        要赋值的对象
   * @param title
   *        文字内容
   * @return updated or newly created title, null if title is empty
   */
  public static CTTitle createChartTitle(CTTitle ctTitle, String title) {

    // A blank or whitespace-only title returns null before ctTitle is examined, so the caller gets
    // null even when an existing title was passed in.
    if (title == null || title.trim().isEmpty())
      return null;

    Boolean hasTitle = false;

    if (ctTitle != null) {
      CTTx tx = ctTitle.getTx();

      if (tx != null) {
        CTTextBody txBody = tx.getRich();

        if (txBody != null) {
          List<CTTextParagraph> titles = txBody.getP();
          if (titles != null && titles.size() > 0) {
            List<Object> texts = titles.get(0).getEGTextRun();
            if (texts != null && texts.size() > 0) {
              // Drops runs from the front until one is left: for runs [a, b, c], a and b are
              // removed and c receives the new text while keeping its own run properties.
              while (!(texts.size() == 1))
                texts.remove(0);
              // The remaining run is cast, so it must be a regular text run.
              CTRegularTextRun text = (CTRegularTextRun) texts.get(0);
              text.setT(title);
              hasTitle = true;
            }
          }

        }
      }
    }
    // A missing level anywhere on the path tx, rich text, paragraph list or run list leads here,
    // and a newly built title is returned instead of the one passed in.
    if (!hasTitle) {
      return createChartTitle(title);
    } else {
      return ctTitle;
    }
  }

  /**
   * Assembles the chain CTTitle, CTTx, rich text body with empty body properties and list style,
   * one paragraph, one run. A single character properties object is used both as the run's
   * properties and as the paragraph's default run properties.
   */
  private static CTTitle createChartTitle(String title) {

    // CTTitle
    CTTitle ctTitle = new CTTitle();

    CTTextCharacterProperties charProperties = new CTTextCharacterProperties();
    charProperties.setAltLang("zh-CN");
    charProperties.setLang("zh-CN");

    CTRegularTextRun text = new CTRegularTextRun();
    text.setT(title);
    text.setRPr(charProperties);

    CTTextParagraph textPara = new CTTextParagraph();
    List<Object> texts = textPara.getEGTextRun();
    texts.add(text);

    CTTextParagraphProperties paraProperties = new CTTextParagraphProperties();
    paraProperties.setDefRPr(charProperties);
    textPara.setPPr(paraProperties);
    // txBody
    CTTextBody txBody = new CTTextBody();
    List<CTTextParagraph> titles = txBody.getP();
    titles.add(textPara);

    CTTextBodyProperties bodyProp = new CTTextBodyProperties();
    txBody.setBodyPr(bodyProp);

    CTTextListStyle listStyle = new CTTextListStyle();
    txBody.setLstStyle(listStyle);

    // CTTx
    CTTx tx = new CTTx();
    tx.setRich(txBody);

    ctTitle.setTx(tx);

    return ctTitle;
  }

  /**
   * Apart from the series text and values, every field copied here is the same object as in the
   * source, so a later change to, for example, the shared shape properties affects both series.
   */
  public static CTBarSer cloneCTBarSer(CTBarSer cloning) {
    CTBarSer cloned = new CTBarSer();

    cloned.setCat(cloning.getCat());
    cloned.setDLbls(cloning.getDLbls());
    cloned.setErrBars(cloning.getErrBars());
    cloned.setExtLst(cloning.getExtLst());
    cloned.setIdx(cloning.getIdx());
    cloned.setInvertIfNegative(cloning.getInvertIfNegative());
    cloned.setOrder(cloning.getOrder());
    cloned.setPictureOptions(cloning.getPictureOptions());
    cloned.setShape(cloning.getShape());
    cloned.setSpPr(cloning.getSpPr());
    cloned.setTx(cloneStrVal(cloning.getTx()));
    cloned.setVal(cloneNumVal(cloning.getVal()));

    return cloned;
  }

  /**
   * Surface series have no data labels, error bars or markers to copy, so only the common fields
   * plus text and values are carried over.
   */
  public static CTSurfaceSer cloneCTSurfaceSer(CTSurfaceSer cloning) {
    CTSurfaceSer cloned = new CTSurfaceSer();

    cloned.setCat(cloning.getCat());
    cloned.setExtLst(cloning.getExtLst());
    cloned.setIdx(cloning.getIdx());
    cloned.setOrder(cloning.getOrder());
    cloned.setSpPr(cloning.getSpPr());
    cloned.setTx(cloneStrVal(cloning.getTx()));
    cloned.setVal(cloneNumVal(cloning.getVal()));

    return cloned;

  }

  /**
   * Like the bar copy, but with the marker and smoothing flag instead of invert-if-negative,
   * picture options and shape.
   */
  public static CTLineSer cloneCTLineSer(CTLineSer cloning) {
    CTLineSer cloned = new CTLineSer();

    cloned.setCat(cloning.getCat());
    cloned.setDLbls(cloning.getDLbls());
    cloned.setErrBars(cloning.getErrBars());
    cloned.setExtLst(cloning.getExtLst());
    cloned.setIdx(cloning.getIdx());
    cloned.setMarker(cloning.getMarker());
    cloned.setOrder(cloning.getOrder());
    cloned.setSmooth(cloning.getSmooth());
    cloned.setSpPr(cloning.getSpPr());
    cloned.setTx(cloneStrVal(cloning.getTx()));
    cloned.setVal(cloneNumVal(cloning.getVal()));

    return cloned;

  }

  /**
   * Area series carry picture options but no marker or smoothing.
   */
  public static CTAreaSer cloneCTAreaSer(CTAreaSer cloning) {
    CTAreaSer cloned = new CTAreaSer();

    cloned.setCat(cloning.getCat());
    cloned.setDLbls(cloning.getDLbls());
    cloned.setExtLst(cloning.getExtLst());
    cloned.setIdx(cloning.getIdx());
    cloned.setOrder(cloning.getOrder());
    cloned.setPictureOptions(cloning.getPictureOptions());
    cloned.setSpPr(cloning.getSpPr());
    cloned.setTx(cloneStrVal(cloning.getTx()));
    cloned.setVal(cloneNumVal(cloning.getVal()));

    return cloned;

  }

  /**
   * Radar series carry a marker but no error bars or picture options.
   */
  public static CTRadarSer cloneCTRadarSer(CTRadarSer cloning) {
    CTRadarSer cloned = new CTRadarSer();

    cloned.setCat(cloning.getCat());
    cloned.setDLbls(cloning.getDLbls());
    cloned.setExtLst(cloning.getExtLst());
    cloned.setIdx(cloning.getIdx());
    cloned.setMarker(cloning.getMarker());
    cloned.setOrder(cloning.getOrder());
    cloned.setSpPr(cloning.getSpPr());
    cloned.setTx(cloneStrVal(cloning.getTx()));
    cloned.setVal(cloneNumVal(cloning.getVal()));

    return cloned;

  }

  /**
   * Returns null for a null source; otherwise the source must have a string reference with a
   * cache. The new cache has the source's point count and extension list, but its points hold only
   * their indexes and no text. The literal V and the formula are copied from the source.
   */
  private static CTSerTx cloneStrVal(CTSerTx cloningStr) {
    if (cloningStr == null)
      return null;

    CTSerTx serTx = new CTSerTx();
    CTStrRef strRef = new CTStrRef();
    CTStrData cloningData = cloningStr.getStrRef().getStrCache();
    CTStrData clonedData = new CTStrData();
    List<CTStrVal> cloningStrVals = cloningData.getPt();
    List<CTStrVal> clonedStrVals = clonedData.getPt();

    // Iterating in source order keeps the cloned points in the same sequence as the originals.
    for (Iterator<CTStrVal> i = cloningStrVals.iterator(); i.hasNext();) {
      CTStrVal cloningStrVal = i.next();
      CTStrVal clonedStrVal = new CTStrVal();
      clonedStrVal.setIdx(cloningStrVal.getIdx());
      clonedStrVals.add(clonedStrVal);
    }

    clonedData.setExtLst(cloningData.getExtLst());
    clonedData.setPtCount(cloningData.getPtCount());

    strRef.setF(cloningStr.getStrRef().getF());
    strRef.setExtLst(cloningStr.getStrRef().getExtLst());
    strRef.setStrCache(clonedData);

    serTx.setV(cloningStr.getV());
    serTx.setStrRef(strRef);

    return serTx;
  }

  /**
   * Returns null for a null source; otherwise the source must have a number reference with a
   * cache. Each new point gets the source index and format code but no value, and the new cache
   * keeps the point count, format code and extension list. The numeric literal NumLit is the same
   * object as in the source.
   */
  private static CTNumDataSource cloneNumVal(CTNumDataSource cloningVal) {
    if (cloningVal == null)
      return null;

    CTNumDataSource clonedNumDS = new CTNumDataSource();
    CTNumRef clonedNumRef = new CTNumRef();
    CTNumData clonedNumData = new CTNumData();
    List<CTNumVal> clonedNumVals = clonedNumData.getPt();

    CTNumData cloningNumData = cloningVal.getNumRef().getNumCache();
    List<CTNumVal> cloningNumVals = cloningNumData.getPt();

    for (Iterator<CTNumVal> i = cloningNumVals.iterator(); i.hasNext();) {
      CTNumVal cloningNumVal = i.next();
      CTNumVal clonedNumVal = new CTNumVal();
      clonedNumVal.setIdx(cloningNumVal.getIdx());
      clonedNumVal.setFormatCode(cloningNumVal.getFormatCode());
      clonedNumVals.add(clonedNumVal);
    }

    clonedNumData.setExtLst(cloningNumData.getExtLst());
    clonedNumData.setPtCount(cloningNumData.getPtCount());
    clonedNumData.setFormatCode(cloningNumData.getFormatCode());

    clonedNumRef.setExtLst(cloningVal.getNumRef().getExtLst());
    clonedNumRef.setNumCache(clonedNumData);
    clonedNumRef.setF(cloningVal.getNumRef().getF());
    clonedNumDS.setNumRef(clonedNumRef);
    clonedNumDS.setNumLit(cloningVal.getNumLit());
    return clonedNumDS;
  }
}
