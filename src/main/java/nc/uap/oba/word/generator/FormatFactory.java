/*
 * Maps each DataFormat model class to the FormatProcessing subclass that handles it, and creates
 * handlers by reflection. The table is static and filled by the first constructor, so every later
 * FormatFactory shares it. Create returns a new instance on each call; FormatProcesser keeps the
 * instances.
 */
package nc.uap.oba.word.generator;

import java.util.HashMap;

import nc.uap.oba.word.model.BooleanFormat;
import nc.uap.oba.word.model.CurrencyFormat;
import nc.uap.oba.word.model.CustomFormat;
import nc.uap.oba.word.model.DateTimeFormat;
import nc.uap.oba.word.model.FractionFormat;
import nc.uap.oba.word.model.NormalFormat;
import nc.uap.oba.word.model.NumberFormat;
import nc.uap.oba.word.model.PercentFormat;
import nc.uap.oba.word.model.ScienceFormat;
import nc.uap.oba.word.model.TextFormat;

/**
 * 
 * 格式工厂
 */
public class FormatFactory {
	/**
	 * Keys are exact runtime classes, so a subclass of a listed format class finds no entry.
	 */
	private static HashMap<Class, Class> typeCache;

	public FormatFactory() {
		if (typeCache == null) {
			typeCache = new HashMap<Class, Class>();
			typeCache.put(NormalFormat.class, NormalProcessing.class);
			typeCache.put(TextFormat.class, TextProcessing.class);
			typeCache.put(CurrencyFormat.class, CurrencyProcessing.class);
			typeCache.put(DateTimeFormat.class, DateTimeProcessing.class);
			typeCache.put(FractionFormat.class, FractionProcessing.class);
			typeCache.put(NumberFormat.class, NumberProcessing.class);
			typeCache.put(PercentFormat.class, PercentProcessing.class);
			typeCache.put(ScienceFormat.class, ScienceProcessing.class);
			typeCache.put(BooleanFormat.class, BooleanProcessing.class);
			typeCache.put(CustomFormat.class, CustomProcessing.class);
		}
	}

	/**
	 * 创建格式处理的实例
	 * @param type 格式类型
	 */
	public FormatProcessing Create(Class type) throws Exception {
		// For an unmapped class, get returns null and this call throws NullPointerException.
		// newInstance needs an accessible no-argument constructor on the handler class.
		return (FormatProcessing) typeCache.get(type).newInstance();
	}

}
