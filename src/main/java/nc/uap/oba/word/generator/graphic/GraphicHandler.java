/*
 * Refreshes a DrawingML chart part and its embedded workbook so both reflect the GraphicTable
 * returned by TableDataProvider. updateChart replaces the title, writes the table rows into a new
 * one-sheet workbook stored as the embedded part's bytes, then hands the first chart-type element
 * of the plot area to updateChartCachedData, which picks a per-type routine by instanceof. The
 * bar, line, area, radar and surface routines treat each data row as a series and each data column
 * as a category: they trim surplus series, fit every series' category and value caches to the
 * column count, clone the first series to add missing ones, then write formulas, labels and
 * values. The stock routine keeps its series count, fits caches to the row count and reads the
 * table column by column. All methods are static and change the chart's JAXB tree in place.
 */
package nc.uap.oba.word.generator.graphic;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.List;

import nc.uap.oba.word.generator.util.ExcelCellAddressHelper;

import org.docx4j.dml.chart.CTArea3DChart;
import org.docx4j.dml.chart.CTAreaChart;
import org.docx4j.dml.chart.CTAreaSer;
import org.docx4j.dml.chart.CTAxDataSource;
import org.docx4j.dml.chart.CTBar3DChart;
import org.docx4j.dml.chart.CTBarChart;
import org.docx4j.dml.chart.CTBarSer;
import org.docx4j.dml.chart.CTBubbleChart;
import org.docx4j.dml.chart.CTChart;
import org.docx4j.dml.chart.CTChartSpace;
import org.docx4j.dml.chart.CTDoughnutChart;
import org.docx4j.dml.chart.CTLine3DChart;
import org.docx4j.dml.chart.CTLineChart;
import org.docx4j.dml.chart.CTLineSer;
import org.docx4j.dml.chart.CTNumData;
import org.docx4j.dml.chart.CTNumDataSource;
import org.docx4j.dml.chart.CTNumRef;
import org.docx4j.dml.chart.CTNumVal;
import org.docx4j.dml.chart.CTOfPieChart;
import org.docx4j.dml.chart.CTPie3DChart;
import org.docx4j.dml.chart.CTPieChart;
import org.docx4j.dml.chart.CTPlotArea;
import org.docx4j.dml.chart.CTRadarChart;
import org.docx4j.dml.chart.CTRadarSer;
import org.docx4j.dml.chart.CTScatterChart;
import org.docx4j.dml.chart.CTSerTx;
import org.docx4j.dml.chart.CTStockChart;
import org.docx4j.dml.chart.CTStrData;
import org.docx4j.dml.chart.CTStrRef;
import org.docx4j.dml.chart.CTStrVal;
import org.docx4j.dml.chart.CTSurface3DChart;
import org.docx4j.dml.chart.CTSurfaceChart;
import org.docx4j.dml.chart.CTSurfaceSer;
import org.docx4j.dml.chart.CTUnsignedInt;
import org.docx4j.openpackaging.io.SaveToZipFile;
import org.docx4j.openpackaging.packages.SpreadsheetMLPackage;
import org.docx4j.openpackaging.parts.DrawingML.Chart;
import org.docx4j.openpackaging.parts.PartName;
import org.docx4j.openpackaging.parts.SpreadsheetML.WorksheetPart;
import org.docx4j.openpackaging.parts.WordprocessingML.EmbeddedPackagePart;
import org.xlsx4j.sml.Row;
import org.xlsx4j.sml.SheetData;
import org.xlsx4j.sml.Worksheet;

/**
 * 
 * 图表处理器
 *
 */
public class GraphicHandler {

	/**
	 * 更新一个chart，把TableDataProvider类管理的Table的数据填入图表。
	 * 
	 * @param chart
	 * @param embeddedPart
	 * @throws Exception
	 */
	public static void updateChart(Chart chart, EmbeddedPackagePart embeddedPart) throws Exception {
		
		// 从数据提供者处获取一个用于图表的源数据表。
		GraphicTable table = TableDataProvider.getSourceTable();
		
		// 须小心修改这个 jaxb 对象。
		CTChartSpace chartSpace = chart.getJaxbElement();
		// The JAXB tree is live, so every setter below changes the chart part directly; nothing is
		// copied or rolled back if a later step throws. The new title is built from the existing
		// title and the table's title before any data is touched.
		CTChart ctChart=  chartSpace.getChart();
		
		// 设置一个新的图表标题。
		ctChart.setTitle(GraphicHelper.createChartTitle(ctChart.getTitle(), table.getTitle()));
		
		CTPlotArea plotArea = ctChart.getPlotArea();

		// 1. 获取图表元素
		List<Object> charts = plotArea.getAreaChartOrArea3DChartOrLineChart();
		
		// Only the first chart-type element is refreshed, so a combined chart keeps its older
		// cached points in any further elements. The workbook is rewritten before the caches, and
		// both steps read the same table instance.
		if (charts != null) {
			
			// 2. 更新【源数据表】
			updateChartSourceData(embeddedPart, table);
			
			// 3. 更新【缓存数据】
			updateChartCachedData(charts.get(0), table);
		}
	}
	
	/**
	 * 将新的表替换图表原有的模拟数据表。
	 * @param embeddedPart
	 * @param table
	 * @throws Exception
	 */
	private static void updateChartSourceData(EmbeddedPackagePart embeddedPart, GraphicTable table) throws Exception {		
        // 生成一张excel表，用来生成图表。		
		SpreadsheetMLPackage excelMLPackage = SpreadsheetMLPackage.createPackage();
		// A new workbook is created on each call instead of editing the embedded one, so the
		// previous embedded content is replaced entirely once the bytes are set below.
		WorksheetPart part = excelMLPackage.createWorksheetPart(new PartName("/xl/worksheets/sheet1.xml"), "Sheet1", 1L);

		Worksheet sheet = part.getJaxbElement();				
		SheetData data = sheet.getSheetData();
		
		// Rows the new sheet may start with are cleared so the sheet ends up holding exactly the
		// table's rows.
		List<Row> rows = data.getRow();
		rows.clear();
		// addAll stores the same Row objects the table holds, so the sheet and the table share
		// them until the package is saved.
		rows.addAll(table.getRows()); // 提供了一组Table中的数据，用来绘制图表。

		// 用excel表，生成图表的电子表格。
		SaveToZipFile saver = new SaveToZipFile(excelMLPackage);
        ByteArrayOutputStream byteos = new ByteArrayOutputStream();
		// The package is zipped into memory; those bytes then replace the embedded part's binary
		// data in one step.
		saver.save(byteos);
		
		// 设置byte数据
		embeddedPart.setBinaryData(byteos.toByteArray());
	}
	
	/**
	 * 设计图表原有缓存数据，使它与表格数据一致。
	 * @param chart
	 * @param table
	 */
	private static void updateChartCachedData(Object chart, GraphicTable table) {

		// ===================================================================================
		// 条型图
		// ===================================================================================
		if (chart instanceof CTBarChart) {

			// Bar and 3D bar plots both expose CTBarSer lists, so one routine serves both; line,
			// surface and area pairs below share routines the same way. Plot types whose branch is
			// empty, and any type not tested here, keep their cached points unchanged even though
			// the embedded workbook was replaced.
			CTBarChart ctBarChart = (CTBarChart) chart;
			updateBarChartCachedData(ctBarChart.getSer(), table);
		}

		// ===================================================================================
		// 3D条型图
		// ===================================================================================
		else if (chart instanceof CTBar3DChart) {

			// Same routine as the 2D bar case; only the container type differs.
			CTBar3DChart ct3DBarChart = (CTBar3DChart) chart;
			updateBarChartCachedData(ct3DBarChart.getSer(), table);
		}

		// ===================================================================================
		// 气泡图（目前未实现）
		// ===================================================================================
		else if (chart instanceof CTBubbleChart) {

		}

		// ===================================================================================
		// 线性图
		// ===================================================================================
		else if (chart instanceof CTLineChart) {

			// Line plots use the row-per-series routine; the stock branch further down also holds
			// CTLineSer items but is sent to a column-per-series routine.
			CTLineChart ctLineChart = (CTLineChart) chart;
			updateLineChartCachedData(ctLineChart.getSer(), table);					
		}
		
		// ===================================================================================
		// 3D线型图
		// ===================================================================================
		else if (chart instanceof CTLine3DChart) {

			// 3D line plots hold the same CTLineSer type, so they share the line routine.
			CTLine3DChart ct3DLineChart = (CTLine3DChart) chart;
			updateLineChartCachedData(ct3DLineChart.getSer(), table);					
		}
				
		// ===================================================================================
		// 饼图（目前未实现）
		// ===================================================================================
		else if (chart instanceof CTOfPieChart
			||	chart instanceof CTPieChart
			||	chart instanceof CTPie3DChart) {

		}		
		
		// ===================================================================================
		// 雷达图
		// ===================================================================================
		else if (chart instanceof CTRadarChart) {

			// Radar plots have their own routine with the same steps as the line one, typed on
			// CTRadarSer.
			CTRadarChart ctRadarChart = (CTRadarChart) chart;
			updateRadarChartCachedData(ctRadarChart.getSer(), table);
		}

		else if (chart instanceof CTScatterChart) {
			
		}
		
		// ===================================================================================
		// 表面图
		// ===================================================================================
		else if (chart instanceof CTSurfaceChart) {

			// Surface and 3D surface plots both go to the surface routine, which expects
			// string-backed categories.
			CTSurfaceChart ctSurfaceChart = (CTSurfaceChart) chart;
			updateSurfaceChartCachedData(ctSurfaceChart.getSer(), table);
		}
		
		// ===================================================================================
		// 3D表面图
		// ===================================================================================		
		else if (chart instanceof CTSurface3DChart) {

			// Same routine as the flat surface case.
			CTSurface3DChart ct3DSurfaceChart = (CTSurface3DChart) chart;
			updateSurfaceChartCachedData(ct3DSurfaceChart.getSer(), table);
		}
		
		// ===================================================================================
		// 区域图
		// ===================================================================================
		else if (chart instanceof CTAreaChart) {

			// Area and 3D area plots share the area routine.
			CTAreaChart ctAreaChart = (CTAreaChart) chart;
			updateAreaChartCachedData(ctAreaChart.getSer(), table);

		}
		
		// ===================================================================================
		// 环型图（目前未实现）
		// ===================================================================================
		else if (chart instanceof CTDoughnutChart) {

		}
		
		// ===================================================================================
		// 股票图
		// ===================================================================================
		else if (chart instanceof CTStockChart) {

			// Stock series are CTLineSer too, yet this routine maps table columns to series and
			// never adds or removes series.
			CTStockChart ctStockChart = (CTStockChart) chart;
			updateStockChartCachedData(ctStockChart.getSer(), table);			
		}

		// ===================================================================================
		// 3D区域图
		// ===================================================================================
		else if (chart instanceof CTArea3DChart) {

			// Same routine as the flat area case.
			CTArea3DChart ctArea3DChart = (CTArea3DChart) chart;
			updateAreaChartCachedData(ctArea3DChart.getSer(), table);	
		}
	}	
	
	/**
	 * 修改股票图的数据。
	 * @param lineSers
	 * @param table
	 */
	private static void updateStockChartCachedData(List<CTLineSer> lineSers, GraphicTable table) {
		// Each guard below returns before any change when the series, table, rows or data
		// dimensions are missing or empty.
		if (lineSers == null || table == null) {
			return;
		}
		
		int lineSersSize = lineSers.size();
		if (lineSersSize <= 0) {
			return;
		}
		
		List<Row> tableRows = table.getRows();
		if (tableRows == null) {
			return;
		}
		
		int tableRowSize = table.getDataRowCount();
		if (tableRowSize <= 0) {
			return;
		}
		
		int tableColSize = table.getDataColCount();
		if (tableColSize <= 0) {
			return;
		}
		
		// 无法用现有的表格来填充该图。直接返回。
		if (tableColSize < lineSersSize) {
			// Here each series takes one data column, so at least as many data columns as series
			// are needed; with 3 series and 2 columns nothing is changed.
			return;
		}
		
		// ===========================================================================
		// 1. 设置系列里的所有系列项目名值。
		// ===========================================================================
		Iterator<CTLineSer> i = lineSers.iterator();
		while (i.hasNext()) {
			
			// Phase 1 fits every series' category and value caches to tableRowSize points.
			CTLineSer lineSer = i.next();
			CTAxDataSource axDS = lineSer.getCat();
			CTStrRef strRef = axDS.getStrRef();
			
			// 如果没有字符串数据服务。
			// 则根据数字数据源来设置字符串数据源的值。
			
			CTStrData strData = null;
			List<CTStrVal> strVals = null;
			// A category axis backed by numbers becomes string-backed: count empty string points
			// with idx 0 to count-1 are created, wrapped in a new CTStrRef, and the numeric
			// reference is cleared so only the string one remains. Its formula stays unset until
			// phase 2.
			if (strRef == null) {
				
				strData = new CTStrData();
				
				long count = axDS.getNumRef().getNumCache().getPtCount().getVal();
				for(long j = 0; j < count; j++) {
					
					CTStrVal tempStrVal = new CTStrVal();
					tempStrVal.setIdx(j);
					strData.getPt().add(tempStrVal);
				} 
				
				CTUnsignedInt ptCount = new CTUnsignedInt();
				ptCount.setVal((long)strData.getPt().size());
				
				strData.setPtCount(ptCount);
				
				strRef = new CTStrRef();
				strRef.setStrCache(strData);
				axDS.setStrRef(strRef);
				axDS.setNumRef(null);
				// Re-reading through axDS makes the code below work on the reference as stored on
				// the axis.
				strRef = axDS.getStrRef();
			}
			
			strData = strRef.getStrCache();
			strVals = strData.getPt();
			
			if (strVals == null) {
				// This return leaves the whole method, so series already resized stay resized
				// while later series and phase 2 are skipped.
				return;
			}
			
			int strValSize = strVals.size();
			if (strValSize <= 0) {
				return;
			}								
					
			// 获取数值数据源
			CTNumDataSource numDS = lineSer.getVal();
			CTNumRef numRef = numDS.getNumRef();			
			CTNumData numData = numRef.getNumCache();
			List<CTNumVal> numVals = numData.getPt();
			
			// Category and value caches are cut and extended together, so they must start with
			// equal point counts; otherwise the method stops here.
			if (numVals == null || numVals.size() != strValSize) {
				return;
			}
			
			if (tableRowSize == strValSize) {
				// Stock caches are fitted to the data row count, whereas the other routines use
				// the column count.
				continue;
			}
			
			// 减少时。
			if (tableRowSize < strValSize) {
				
				// Points are dropped from the tail of both caches; for 5 points and 3 data rows
				// the loop runs twice and leaves the first three points.
				for (int j = tableRowSize; j < strValSize; j++) {
					strVals.remove(strVals.size() - 1);
					numVals.remove(numVals.size() - 1);
				}
			} 
			// 增加时。			
			else {
				
				// New points continue the idx of the original last point: with 3 points whose last
				// idx is 2 and 5 data rows, l runs 1 and 2, giving idx 3 and 4. Index strValSize -
				// 1 keeps pointing at the original last point because additions go to the end. New
				// points carry no value until phase 2.
				int l = 0;
				for (int k = strValSize; k < tableRowSize; k++) {
					
					l++;
					CTStrVal addingStr = new CTStrVal();
					addingStr.setIdx(strVals.get(strValSize - 1).getIdx() + l);
					strVals.add(addingStr);
					
					
					CTNumVal addingVal = new CTNumVal();
					addingVal.setIdx(numVals.get(strValSize - 1).getIdx() + l);
					numVals.add(addingVal);
					
				}
			}
			
			
			// One CTUnsignedInt instance becomes ptCount of both caches, so the two counts share a
			// single object.
			CTUnsignedInt numCount = new CTUnsignedInt();
			numCount.setVal((long)numVals.size());
			strData.setPtCount(numCount);
			numData.setPtCount(numCount);
		}		
		
		
		// ===========================================================================
		// 2. 更新Table对应柱子的值。
		// ===========================================================================
		long serIndex = 0;	
		// Phase 2: serIndex counts series from 1 and selects the table cell each series reads in
		// every row.
		for (i = lineSers.iterator(); i.hasNext();) {
			serIndex++;
			
			CTLineSer lineSer = i.next();
			
			// 获取系列值。
			CTSerTx serTx = lineSer.getTx();
			CTStrRef serTxRef = serTx.getStrRef();
			// The series name formula is built from serIndex + 1, one more than the value the
			// row-oriented routines pass.
			serTxRef.setF(ExcelCellAddressHelper.getColSerRefrence(serIndex + 1));
			
			CTStrData serTxData = serTxRef.getStrCache();
			List<CTStrVal> strSerVals = serTxData.getPt();
						
			Iterator<CTStrVal> l = strSerVals.iterator();
			while (l.hasNext()) {
				CTStrVal strSerVal = l.next();

				// Every point of the series name cache gets the same fixed label carrying the
				// series number, not text from the table.
				strSerVal.setV("地区" + serIndex + "销售额");
			}
			
			
			// 获取项名。			
			CTAxDataSource axDS = lineSer.getCat();
			CTStrRef strRef = axDS.getStrRef();
			// The category formula depends only on the data row count, so every series receives
			// the same one.
			strRef.setF(ExcelCellAddressHelper.getColStrValRefrence(tableRowSize));
			
			CTStrData strData = strRef.getStrCache();
			List<CTStrVal> strVals = strData.getPt();

			// Category labels are fixed text numbered from 1 in cache order.
			int inum1 = 0;
			Iterator<CTStrVal> j = strVals.iterator();
			while (j.hasNext()) {
				inum1++;
				CTStrVal strVal = j.next();

				strVal.setV("产品" + inum1);
			}
			
			// 系列数值。
			CTNumDataSource numDS = lineSer.getVal();
			CTNumRef numRef = numDS.getNumRef();
			// The value formula depends on the series number and the data row count.
			numRef.setF(ExcelCellAddressHelper.getColNumValRefrence(serIndex, tableRowSize));
			CTNumData numData = numRef.getNumCache();
			List<CTNumVal> numVals = numData.getPt();

			int inum2 = 0;
			Iterator<CTNumVal> k = numVals.iterator();
			while (k.hasNext()) {
				inum2++;
				// Row is the 1-based point number and cell is the series number, so row 0 and cell
				// 0 are never read; for series 2, point 3 comes from row 3, cell 2. The table
				// therefore needs tableRowSize + 1 rows, each with lineSersSize + 1 cells.
				CTNumVal numVal = k.next();

				// 写入表中对应的数值到系列数值中。
				numVal.setV(tableRows.get(inum2).getC().get((int) serIndex).getV());
			}
		}		
	}	
	
	/**
	 * 修改线型图的数据。
	 * @param lineSers
	 * @param table
	 */
	private static void updateLineChartCachedData(List<CTLineSer> lineSers, GraphicTable table) {
		// Same guards as the stock routine: a missing or empty input returns with the chart
		// unchanged.
		if (lineSers == null || table == null) {
			return;
		}
		
		int lineSersSize = lineSers.size();
		if (lineSersSize <= 0) {
			return;
		}
		
		List<Row> tableRows = table.getRows();
		if (tableRows == null) {
			return;
		}
		
		int tableRowSize = table.getDataRowCount();
		if (tableRowSize <= 0) {
			return;
		}
		
		
		int tableColSize = table.getDataColCount();
		if (tableColSize <= 0) {
			return;
		}
		
		// ===========================================================================
		// 0. 如果柱子多了，直接减去几个。
		// ===========================================================================
		if (tableRowSize < lineSersSize) {
			// Series map to data rows here; surplus series are removed from the end, so 5 series
			// and 3 rows remove the last 2.
			for (int i = tableRowSize; i < lineSersSize; i++) {
				lineSers.remove(lineSers.size() - 1);
			}
		}
		
		// The count is re-read so the cloning step compares against the trimmed list.
		lineSersSize = lineSers.size();
		
		
		// ===========================================================================
		// 1. 设置系列里的所有系列项目名值。
		// ===========================================================================
		Iterator<CTLineSer> i = lineSers.iterator();
		while (i.hasNext()) {
			
			// Phase 1 fits each series' caches to tableColSize points, one per data column.
			CTLineSer lineSer = i.next();
			CTAxDataSource axDS = lineSer.getCat();
			CTStrRef strRef = axDS.getStrRef();
			
			// 如果没有字符串数据服务。
			// 则根据数字数据源来设置字符串数据源的值。
			CTStrData strData = null;
			List<CTStrVal> strVals = null;
			// A numeric category source is converted to an empty string cache of the same length,
			// as in the stock routine, so the later passes can rely on a string reference.
			if (strRef == null) {
				
				strData = new CTStrData();
				
				long count = axDS.getNumRef().getNumCache().getPtCount().getVal();
				for(long j = 0; j < count; j++) {
					
					CTStrVal tempStrVal = new CTStrVal();
					tempStrVal.setIdx(j);
					strData.getPt().add(tempStrVal);
				} 
				
				CTUnsignedInt ptCount = new CTUnsignedInt();
				ptCount.setVal((long)strData.getPt().size());
				
				strData.setPtCount(ptCount);
				
				strRef = new CTStrRef();
				strRef.setStrCache(strData);
				axDS.setStrRef(strRef);
				axDS.setNumRef(null);
				strRef = axDS.getStrRef();
			}
			
			strData = strRef.getStrCache();
			strVals = strData.getPt();
			
			if (strVals == null) {
				// A return here ends the method, skipping both the cloning and the value writing.
				return;
			}
			
			int strValSize = strVals.size();
			if (strValSize <= 0) {
				return;
			}								
					
			// 获取数值数据源
			CTNumDataSource numDS = lineSer.getVal();
			CTNumRef numRef = numDS.getNumRef();			
			CTNumData numData = numRef.getNumCache();
			List<CTNumVal> numVals = numData.getPt();
			
			// Both caches must start with equal point counts because they are trimmed and extended
			// in lockstep.
			if (numVals == null || numVals.size() != strValSize) {
				return;
			}
			
			// A series already at the column count keeps its caches and its existing ptCount
			// objects.
			if (tableColSize == strValSize) {
				continue;
			}
			
			// 减少时。
			if (tableColSize < strValSize) {
				
				// Excess points are removed from the tail of both caches.
				for (int j = tableColSize; j < strValSize; j++) {
					strVals.remove(strVals.size() - 1);
					numVals.remove(numVals.size() - 1);
				}
			} 
			// 增加时。			
			else {
				
				// Added points take idx values after the original last point; last idx 3 and 2
				// extra columns give 4 and 5.
				int l = 0;
				for (int k = strValSize; k < tableColSize; k++) {
					
					l++;
					CTStrVal addingStr = new CTStrVal();
					addingStr.setIdx(strVals.get(strValSize - 1).getIdx() + l);
					strVals.add(addingStr);
					
					
					CTNumVal addingVal = new CTNumVal();
					addingVal.setIdx(numVals.get(strValSize - 1).getIdx() + l);
					numVals.add(addingVal);
					
				}
			}
			
			
			// The shared CTUnsignedInt makes both caches report the same point count.
			CTUnsignedInt numCount = new CTUnsignedInt();
			numCount.setVal((long)numVals.size());
			strData.setPtCount(numCount);
			numData.setPtCount(numCount);
		}		
		
		// ===========================================================================
		// 2.1  增柱子时，增加柱子标签并复制属性。
		// ===========================================================================
		if (tableRowSize > lineSersSize) {
			
			// Missing series are clones of the first series, which phase 1 has already resized, so
			// clones arrive with tableColSize points and its formatting. idx and order continue
			// from the last series: last idx and order 1, 2 series and 4 rows give clones with idx
			// and order 2 and 3.
			long seq = 0;
			long id = lineSers.get(lineSersSize - 1).getIdx().getVal();
			long order = lineSers.get(lineSersSize - 1).getOrder().getVal();
			
			for (int i1 = lineSersSize; i1 < tableRowSize; i1 ++) {
				
				seq++;
				CTLineSer adding = GraphicHelper.cloneCTLineSer(lineSers.get(0));
				
				CTUnsignedInt newidx = new CTUnsignedInt();
				newidx.setVal(id + seq);
				adding.setIdx(newidx);
				
				CTUnsignedInt neworderidx = new CTUnsignedInt();
				neworderidx.setVal(order + seq);
				adding.setOrder(neworderidx);
				
				lineSers.add(adding);
			}
			
		}
		
		// ===========================================================================
		// 2. 更新Table对应柱子的值。
		// ===========================================================================
		long serIndex = 0;	
		// Phase 2 runs over the final list, clones included; serIndex is the 1-based series number
		// and also the table row it reads.
		for (i = lineSers.iterator(); i.hasNext();) {
			serIndex++;
			
			CTLineSer lineSer = i.next();
			
			// 获取系列值。
			CTSerTx serTx = lineSer.getTx();
			CTStrRef serTxRef = serTx.getStrRef();
			// The series name formula depends on the series number alone.
			serTxRef.setF(ExcelCellAddressHelper.getRowSerRefrence(serIndex));
			
			CTStrData serTxData = serTxRef.getStrCache();
			List<CTStrVal> strSerVals = serTxData.getPt();
						
			Iterator<CTStrVal> l = strSerVals.iterator();
			while (l.hasNext()) {
				CTStrVal strSerVal = l.next();

				// All name cache points get the same fixed label with the series number.
				strSerVal.setV("产品" + serIndex);
			}
			
			
			// 获取项名。			
			CTAxDataSource axDS = lineSer.getCat();
			CTStrRef strRef = axDS.getStrRef();
			// The category formula depends only on the column count, so every series shares it.
			strRef.setF(ExcelCellAddressHelper.getRowStrValRefrence(tableColSize));
			
			CTStrData strData = strRef.getStrCache();
			List<CTStrVal> strVals = strData.getPt();

			int inum1 = 0;
			Iterator<CTStrVal> j = strVals.iterator();
			while (j.hasNext()) {
				inum1++;
				CTStrVal strVal = j.next();

				// Category labels are fixed text numbered from 1, not read from the table.
				strVal.setV("地区" + inum1 + "销售额");
			}
			
			// 系列数值。
			CTNumDataSource numDS = lineSer.getVal();
			CTNumRef numRef = numDS.getNumRef();
			// The value formula depends on the series number and the column count.
			numRef.setF(ExcelCellAddressHelper.getRowNumValRefrence(serIndex, tableColSize));
			CTNumData numData = numRef.getNumCache();
			List<CTNumVal> numVals = numData.getPt();

			int inum2 = 0;
			Iterator<CTNumVal> k = numVals.iterator();
			while (k.hasNext()) {
				inum2++;
				// Row serIndex, cell inum2: reading starts at row 1, cell 1, so row 0 and cell 0
				// are skipped; series 2, point 3 takes cell 3 of row 2. The table needs
				// tableRowSize + 1 rows with tableColSize + 1 cells each.
				CTNumVal numVal = k.next();

				// 写入表中对应的数值到系列数值中。
				numVal.setV(tableRows.get((int) serIndex).getC().get(inum2).getV());
			}
		}		
	}
	
	/**
	 * 修改区域图的数据。
	 * @param areaSers
	 * @param table
	 */
	private static void updateAreaChartCachedData(List<CTAreaSer> areaSers, GraphicTable table) {
		// Guards and phases mirror updateLineChartCachedData, typed on CTAreaSer; a missing or
		// empty input returns unchanged.
		if (areaSers == null || table == null) {
			return;
		}
		
		int areSersSize = areaSers.size();
		if (areSersSize <= 0) {
			return;
		}
		
		List<Row> tableRows = table.getRows();
		if (tableRows == null) {
			return;
		}
		
		int tableRowSize = table.getDataRowCount();
		if (tableRowSize <= 0) {
			return;
		}
		
		
		int tableColSize = table.getDataColCount();
		if (tableColSize <= 0) {
			return;
		}
		
		// ===========================================================================
		// 0. 如果柱子多了，直接减去几个。
		// ===========================================================================
		if (tableRowSize < areSersSize) {
			// Surplus area series are cut from the end until the count equals the data row count.
			for (int i = tableRowSize; i < areSersSize; i++) {
				areaSers.remove(areaSers.size() - 1);
			}
		}
		
		// Re-read so the cloning step sees the trimmed size.
		areSersSize = areaSers.size();
		
		// ===========================================================================
		// 1. 设置系列里的所有系列项目名值。
		// ===========================================================================
		Iterator<CTAreaSer> i = areaSers.iterator();
		while (i.hasNext()) {
			
			// Phase 1 fits every area series to tableColSize category and value points.
			CTAreaSer areaSer = i.next();
			CTAxDataSource axDS = areaSer.getCat();
			CTStrRef strRef = axDS.getStrRef();
			
			// 如果没有字符串数据服务。
			// 则根据数字数据源来设置字符串数据源的值。
			CTStrData strData = null;
			List<CTStrVal> strVals = null;
			// A numeric category source is replaced by an empty string cache of equal length, with
			// the numeric reference cleared.
			if (strRef == null) {
				
				strData = new CTStrData();
				
				long count = axDS.getNumRef().getNumCache().getPtCount().getVal();
				for(long j = 0; j < count; j++) {
					
					CTStrVal tempStrVal = new CTStrVal();
					tempStrVal.setIdx(j);
					strData.getPt().add(tempStrVal);
				} 
				
				CTUnsignedInt ptCount = new CTUnsignedInt();
				ptCount.setVal((long)strData.getPt().size());
				
				strData.setPtCount(ptCount);
				
				strRef = new CTStrRef();
				strRef.setStrCache(strData);
				axDS.setStrRef(strRef);
				axDS.setNumRef(null);
				strRef = axDS.getStrRef();
			}
			
			strData = strRef.getStrCache();
			strVals = strData.getPt();
			
			if (strVals == null) {
				// Returning here abandons the remaining series, the cloning and the value writing.
				return;
			}
			
			int strValSize = strVals.size();
			if (strValSize <= 0) {
				return;
			}								
					
			// 获取数值数据源
			CTNumDataSource numDS = areaSer.getVal();
			CTNumRef numRef = numDS.getNumRef();			
			CTNumData numData = numRef.getNumCache();
			List<CTNumVal> numVals = numData.getPt();
			
			// Equal point counts are required because both caches change together.
			if (numVals == null || numVals.size() != strValSize) {
				return;
			}
			
			if (tableColSize == strValSize) {
				continue;
			}
			
			// 减少时。
			if (tableColSize < strValSize) {
				
				// Tail points are removed from both caches until tableColSize remain.
				for (int j = tableColSize; j < strValSize; j++) {
					strVals.remove(strVals.size() - 1);
					numVals.remove(numVals.size() - 1);
				}
			} 
			// 增加时。			
			else {
				
				// Added points continue idx from the original last point, one step per added
				// column.
				int l = 0;
				for (int k = strValSize; k < tableColSize; k++) {
					
					l++;
					CTStrVal addingStr = new CTStrVal();
					addingStr.setIdx(strVals.get(strValSize - 1).getIdx() + l);
					strVals.add(addingStr);
					
					
					CTNumVal addingVal = new CTNumVal();
					addingVal.setIdx(numVals.get(strValSize - 1).getIdx() + l);
					numVals.add(addingVal);
					
				}
			}
			
			
			// Both caches receive the same CTUnsignedInt as their point count.
			CTUnsignedInt numCount = new CTUnsignedInt();
			numCount.setVal((long)numVals.size());
			strData.setPtCount(numCount);
			numData.setPtCount(numCount);
		}		
		
		// ===========================================================================
		// 2.1  增柱子时，增加柱子标签并复制属性。
		// ===========================================================================
		if (tableRowSize > areSersSize) {
			
			// Clones of the resized first area series fill up to the data row count, with idx and
			// order counting on from the last series.
			long seq = 0;
			long id = areaSers.get(areSersSize - 1).getIdx().getVal();
			long order = areaSers.get(areSersSize - 1).getOrder().getVal();
			
			for (int i1 = areSersSize; i1 < tableRowSize; i1 ++) {
				
				seq++;
				CTAreaSer adding = GraphicHelper.cloneCTAreaSer(areaSers.get(0));
				
				CTUnsignedInt newidx = new CTUnsignedInt();
				newidx.setVal(id + seq);
				adding.setIdx(newidx);
				
				CTUnsignedInt neworderidx = new CTUnsignedInt();
				neworderidx.setVal(order + seq);
				adding.setOrder(neworderidx);
				
				areaSers.add(adding);
			}
			
		}
		
		// ===========================================================================
		// 2. 更新Table对应柱子的值。
		// ===========================================================================
		long serIndex = 0;	
		// Phase 2 numbers series from 1; that number picks both the formulas and the table row
		// read.
		for (i = areaSers.iterator(); i.hasNext();) {
			serIndex++;
			
			CTAreaSer areaSer = i.next();
			
		// 获取系列值。
			CTSerTx serTx = areaSer.getTx();
			CTStrRef serTxRef = serTx.getStrRef();
			// Series name formula from the series number.
			serTxRef.setF(ExcelCellAddressHelper.getRowSerRefrence(serIndex));
			
			CTStrData serTxData = serTxRef.getStrCache();
			List<CTStrVal> strSerVals = serTxData.getPt();
						
			Iterator<CTStrVal> l = strSerVals.iterator();
			while (l.hasNext()) {
				CTStrVal strSerVal = l.next();

				// Fixed series label with the series number, written into every name point.
				strSerVal.setV("产品" + serIndex);
			}
			
			
			// 获取项名。			
			CTAxDataSource axDS = areaSer.getCat();
			CTStrRef strRef = axDS.getStrRef();
			// One category formula per column count, identical for all series.
			strRef.setF(ExcelCellAddressHelper.getRowStrValRefrence(tableColSize));
			
			CTStrData strData = strRef.getStrCache();
			List<CTStrVal> strVals = strData.getPt();

			int inum1 = 0;
			Iterator<CTStrVal> j = strVals.iterator();
			while (j.hasNext()) {
				inum1++;
				CTStrVal strVal = j.next();

				// Category labels are fixed text numbered from 1.
				strVal.setV("地区" + inum1 + "销售额");
			}
			
			// 系列数值。
			CTNumDataSource numDS = areaSer.getVal();
			CTNumRef numRef = numDS.getNumRef();
			// Value formula from series number and column count.
			numRef.setF(ExcelCellAddressHelper.getRowNumValRefrence(serIndex, tableColSize));
			CTNumData numData = numRef.getNumCache();
			List<CTNumVal> numVals = numData.getPt();

			int inum2 = 0;
			Iterator<CTNumVal> k = numVals.iterator();
			while (k.hasNext()) {
				inum2++;
				// Reads row serIndex, cell inum2, both from 1, so the table's row 0 and cell 0 are
				// not used for values.
				CTNumVal numVal = k.next();

				// 写入表中对应的数值到系列数值中。
				numVal.setV(tableRows.get((int) serIndex).getC().get(inum2).getV());
			}
		}		
	}	
	
	/**
	 * 修改雷达图的数据。
	 * @param radarSers
	 * @param table
	 */
	private static void updateRadarChartCachedData(List<CTRadarSer> radarSers, GraphicTable table) {
		// Same structure as the line routine for CTRadarSer; missing or empty inputs return before
		// any change.
		if (radarSers == null || table == null) {
			return;
		}
		
		int radarSersSize = radarSers.size();
		if (radarSersSize <= 0) {
			return;
		}
		
		List<Row> tableRows = table.getRows();
		if (tableRows == null) {
			return;
		}
		
		int tableRowSize = table.getDataRowCount();
		if (tableRowSize <= 0) {
			return;
		}
		
		
		int tableColSize = table.getDataColCount();
		if (tableColSize <= 0) {
			return;
		}
		
		// ===========================================================================
		// 0. 如果柱子多了，直接减去几个。
		// ===========================================================================
		if (tableRowSize < radarSersSize) {
			// Radar series beyond the data row count are removed from the end.
			for (int i = tableRowSize; i < radarSersSize; i++) {
				radarSers.remove(radarSers.size() - 1);
			}
		}
		
		// Re-read so the cloning step uses the trimmed count.
		radarSersSize = radarSers.size();
		
		// ===========================================================================
		// 1. 设置系列里的所有系列项目名值。
		// ===========================================================================
		Iterator<CTRadarSer> i = radarSers.iterator();
		while (i.hasNext()) {
			
			// Phase 1 fits each radar series to tableColSize points.
			CTRadarSer radarSer = i.next();
			
			CTAxDataSource axDS = radarSer.getCat();
			CTStrRef strRef = axDS.getStrRef();
			
			// 如果没有字符串数据服务。
			// 则根据数字数据源来设置字符串数据源的值。
			CTStrData strData = null;
			List<CTStrVal> strVals = null;
			// Numeric categories become an empty string cache of the same length, and the numeric
			// reference is dropped.
			if (strRef == null) {
				
				strData = new CTStrData();
				
				long count = axDS.getNumRef().getNumCache().getPtCount().getVal();
				for(long j = 0; j < count; j++) {
					
					CTStrVal tempStrVal = new CTStrVal();
					tempStrVal.setIdx(j);
					strData.getPt().add(tempStrVal);
				} 
				
				CTUnsignedInt ptCount = new CTUnsignedInt();
				ptCount.setVal((long)strData.getPt().size());
				
				strData.setPtCount(ptCount);
				
				strRef = new CTStrRef();
				strRef.setStrCache(strData);
				axDS.setStrRef(strRef);
				axDS.setNumRef(null);
				strRef = axDS.getStrRef();
			}
			
			strData = strRef.getStrCache();
			strVals = strData.getPt();
			
			if (strVals == null) {
				return;
			}
			
			int strValSize = strVals.size();
			if (strValSize <= 0) {
				return;
			}								
					
			// 获取数值数据源
			CTNumDataSource numDS = radarSer.getVal();
			CTNumRef numRef = numDS.getNumRef();			
			CTNumData numData = numRef.getNumCache();
			List<CTNumVal> numVals = numData.getPt();
			
			// Unequal category and value point counts stop the whole method here.
			if (numVals == null || numVals.size() != strValSize) {
				return;
			}
			
			if (tableColSize == strValSize) {
				continue;
			}
			
			// 减少时。
			if (tableColSize < strValSize) {
				
				// Trailing points are removed pairwise from both caches.
				for (int j = tableColSize; j < strValSize; j++) {
					strVals.remove(strVals.size() - 1);
					numVals.remove(numVals.size() - 1);
				}
			} 
			// 增加时。			
			else {
				
				// New points get idx values continuing from the original last point.
				int l = 0;
				for (int k = strValSize; k < tableColSize; k++) {
					
					l++;
					CTStrVal addingStr = new CTStrVal();
					addingStr.setIdx(strVals.get(strValSize - 1).getIdx() + l);
					strVals.add(addingStr);
					
					
					CTNumVal addingVal = new CTNumVal();
					addingVal.setIdx(numVals.get(strValSize - 1).getIdx() + l);
					numVals.add(addingVal);
					
				}
			}
			
			
			// Both caches share one point-count object.
			CTUnsignedInt numCount = new CTUnsignedInt();
			numCount.setVal((long)numVals.size());
			strData.setPtCount(numCount);
			numData.setPtCount(numCount);
		}		
		
		// ===========================================================================
		// 2.1  增柱子时，增加柱子标签并复制属性。
		// ===========================================================================
		if (tableRowSize > radarSersSize) {
			
			// Clones of the already-resized first radar series are appended, idx and order
			// counting on from the last series.
			long seq = 0;
			long id = radarSers.get(radarSersSize - 1).getIdx().getVal();
			long order = radarSers.get(radarSersSize - 1).getOrder().getVal();
			
			for (int i1 = radarSersSize; i1 < tableRowSize; i1 ++) {
				
				seq++;
				CTRadarSer adding = GraphicHelper.cloneCTRadarSer(radarSers.get(0));
				
				CTUnsignedInt newidx = new CTUnsignedInt();
				newidx.setVal(id + seq);
				adding.setIdx(newidx);
				
				CTUnsignedInt neworderidx = new CTUnsignedInt();
				neworderidx.setVal(order + seq);
				adding.setOrder(neworderidx);
				
				radarSers.add(adding);
			}
			
		}
		
		// ===========================================================================
		// 2. 更新Table对应柱子的值。
		// ===========================================================================
		long serIndex = 0;	
		// Phase 2: serIndex is the 1-based series number and the table row it reads.
		for (i = radarSers.iterator(); i.hasNext();) {
			serIndex++;
			
			CTRadarSer radarSer = i.next();
			
		    // 获取系列值。
			CTSerTx serTx = radarSer.getTx();
			CTStrRef serTxRef = serTx.getStrRef();
			// Series name formula from the series number alone.
			serTxRef.setF(ExcelCellAddressHelper.getRowSerRefrence(serIndex));
			
			CTStrData serTxData = serTxRef.getStrCache();
			List<CTStrVal> strSerVals = serTxData.getPt();
						
			Iterator<CTStrVal> l = strSerVals.iterator();
			while (l.hasNext()) {
				CTStrVal strSerVal = l.next();

				// Every name point gets the fixed label with the series number.
				strSerVal.setV("产品" + serIndex);
			}
			
			
			// 获取项名。			
			CTAxDataSource axDS = radarSer.getCat();
			CTStrRef strRef = axDS.getStrRef();
			// Category formula from the column count, shared by all series.
			strRef.setF(ExcelCellAddressHelper.getRowStrValRefrence(tableColSize));
			
			CTStrData strData = strRef.getStrCache();
			List<CTStrVal> strVals = strData.getPt();

			int inum1 = 0;
			Iterator<CTStrVal> j = strVals.iterator();
			while (j.hasNext()) {
				inum1++;
				CTStrVal strVal = j.next();

				strVal.setV("地区" + inum1 + "销售额");
			}
			
			// 系列数值。
			CTNumDataSource numDS = radarSer.getVal();
			CTNumRef numRef = numDS.getNumRef();
			// Value formula from series number and column count.
			numRef.setF(ExcelCellAddressHelper.getRowNumValRefrence(serIndex, tableColSize));
			CTNumData numData = numRef.getNumCache();
			List<CTNumVal> numVals = numData.getPt();

			int inum2 = 0;
			Iterator<CTNumVal> k = numVals.iterator();
			while (k.hasNext()) {
				inum2++;
				// Value comes from row serIndex, cell inum2, both counted from 1.
				CTNumVal numVal = k.next();

				// 写入表中对应的数值到系列数值中。
				numVal.setV(tableRows.get((int) serIndex).getC().get(inum2).getV());
			}
		}		
	}
	
	/**
	 * 修改条型图的数据。
	 * @param barSers
	 * @param table
	 */
	private static void updateBarChartCachedData(List<CTBarSer> barSers, GraphicTable table) {
		// Same steps as the line routine for CTBarSer, except that categories must already be
		// string-backed; empty or missing input returns unchanged.
		if (barSers == null || table == null) {
			return;
		}
		
		int barSersSize = barSers.size();
		if (barSersSize <= 0) {
			return;
		}
		
		List<Row> tableRows = table.getRows();
		if (tableRows == null) {
			return;
		}
		
		int tableRowSize = table.getDataRowCount();
		if (tableRowSize <= 0) {
			return;
		}
		
		
		int tableColSize = table.getDataColCount();
		if (tableColSize <= 0) {
			return;
		}
		
		// ===========================================================================
		// 0. 如果柱子多了，直接减去几个。
		// ===========================================================================
		if (tableRowSize < barSersSize) {
			// Bar series beyond the data row count are cut from the end.
			for (int i = tableRowSize; i < barSersSize; i++) {
				barSers.remove(barSers.size() - 1);
			}
		}
		
		// Re-read so the cloning step compares against the trimmed list.
		barSersSize = barSers.size();
		
		// ===========================================================================
		// 1. 设置系列里的所有系列项目名值。
		// ===========================================================================
		Iterator<CTBarSer> i = barSers.iterator();
		while (i.hasNext()) {
			
			// Phase 1 fits each bar series to tableColSize category and value points.
			CTBarSer barSer = i.next();
			CTAxDataSource axDS = barSer.getCat();
			// The category axis is expected to carry a string reference already; unlike the line,
			// area and radar routines there is no conversion from a numeric one.
			CTStrRef strRef = axDS.getStrRef();
			CTStrData strData = strRef.getStrCache();
			List<CTStrVal> strVals = strData.getPt();
			
			if (strVals == null) {
				return;
			}
			
			int strValSize = strVals.size();
			if (strValSize <= 0) {
				return;
			}								
					
			// 获取数值数据源
			CTNumDataSource numDS = barSer.getVal();
			CTNumRef numRef = numDS.getNumRef();			
			CTNumData numData = numRef.getNumCache();
			List<CTNumVal> numVals = numData.getPt();
			
			// Both caches must hold equal point counts, since they are trimmed and extended
			// together.
			if (numVals == null || numVals.size() != strValSize) {
				return;
			}
			
			if (tableColSize == strValSize) {
				continue;
			}
			
			// 减少时。
			if (tableColSize < strValSize) {
				
				// Trailing points are removed from both caches.
				for (int j = tableColSize; j < strValSize; j++) {
					strVals.remove(strVals.size() - 1);
					numVals.remove(numVals.size() - 1);
				}
			} 
			// 增加时。			
			else {
				
				// Added points continue idx from the original last point; last idx 2 and 3 extra
				// columns give 3, 4 and 5.
				int l = 0;
				for (int k = strValSize; k < tableColSize; k++) {
					
					l++;
					CTStrVal addingStr = new CTStrVal();
					addingStr.setIdx(strVals.get(strValSize - 1).getIdx() + l);
					strVals.add(addingStr);
					
					
					CTNumVal addingVal = new CTNumVal();
					addingVal.setIdx(numVals.get(strValSize - 1).getIdx() + l);
					numVals.add(addingVal);
					
				}
			}
			
			
			// Both caches are given one shared point-count object.
			CTUnsignedInt numCount = new CTUnsignedInt();
			numCount.setVal((long)numVals.size());
			strData.setPtCount(numCount);
			numData.setPtCount(numCount);
		}		
		
		// ===========================================================================
		// 2.1  增柱子时，增加柱子标签并复制属性。
		// ===========================================================================
		if (tableRowSize > barSersSize) {
			
			// Clones of the resized first bar series are appended; with last idx and order 0, 1
			// series and 3 rows they get 1 and 2.
			long seq = 0;
			long id = barSers.get(barSersSize - 1).getIdx().getVal();
			long order = barSers.get(barSersSize - 1).getOrder().getVal();
			
			for (int i1 = barSersSize; i1 < tableRowSize; i1 ++) {
				
				seq++;
				CTBarSer adding = GraphicHelper.cloneCTBarSer(barSers.get(0));
				
				CTUnsignedInt newidx = new CTUnsignedInt();
				newidx.setVal(id + seq);
				adding.setIdx(newidx);
				
				CTUnsignedInt neworderidx = new CTUnsignedInt();
				neworderidx.setVal(order + seq);
				adding.setOrder(neworderidx);
				
				barSers.add(adding);
			}
			
		}
		
		// ===========================================================================
		// 2. 更新Table对应柱子的值。
		// ===========================================================================
		long serIndex = 0;	
		// Phase 2: serIndex numbers series from 1 and picks the table row each reads.
		for (i = barSers.iterator(); i.hasNext();) {
			serIndex++;
			
			CTBarSer barSer = i.next();
			
			// 获取系列值。
			CTSerTx serTx = barSer.getTx();
			CTStrRef serTxRef = serTx.getStrRef();
			// Series name formula from the series number.
			serTxRef.setF(ExcelCellAddressHelper.getRowSerRefrence(serIndex));
			
			CTStrData serTxData = serTxRef.getStrCache();
			List<CTStrVal> strSerVals = serTxData.getPt();
						
			Iterator<CTStrVal> l = strSerVals.iterator();
			while (l.hasNext()) {
				CTStrVal strSerVal = l.next();

				// Every name point gets the fixed label with the series number.
				strSerVal.setV("产品" + serIndex);
			}
			
			
			// 获取项名。			
			CTAxDataSource axDS = barSer.getCat();
			CTStrRef strRef = axDS.getStrRef();
			// Category formula from the column count, the same for every series.
			strRef.setF(ExcelCellAddressHelper.getRowStrValRefrence(tableColSize));
			
			CTStrData strData = strRef.getStrCache();
			List<CTStrVal> strVals = strData.getPt();

			int inum1 = 0;
			Iterator<CTStrVal> j = strVals.iterator();
			while (j.hasNext()) {
				inum1++;
				CTStrVal strVal = j.next();

				strVal.setV("地区" + inum1 + "销售额");
			}
			
			// 系列数值。
			CTNumDataSource numDS = barSer.getVal();
			CTNumRef numRef = numDS.getNumRef();
			// Value formula from series number and column count.
			numRef.setF(ExcelCellAddressHelper.getRowNumValRefrence(serIndex, tableColSize));
			CTNumData numData = numRef.getNumCache();
			List<CTNumVal> numVals = numData.getPt();

			int inum2 = 0;
			Iterator<CTNumVal> k = numVals.iterator();
			while (k.hasNext()) {
				inum2++;
				// Row serIndex, cell inum2, both from 1: series 1, point 2 takes cell 2 of row 1.
				CTNumVal numVal = k.next();

				// 写入表中对应的数值到系列数值中。
				numVal.setV(tableRows.get((int) serIndex).getC().get(inum2).getV());
			}
		}		
	}
	
	/**
	 * 修改表面图的数据。
	 * @param suerfaceSers
	 * @param table
	 */
	private static void updateSurfaceChartCachedData(List<CTSurfaceSer> suerfaceSers, GraphicTable table) {
		// Same steps as the bar routine for CTSurfaceSer, with string-backed categories expected;
		// missing or empty input returns unchanged.
		if (suerfaceSers == null || table == null) {
			return;
		}
		
		int surfaceSersSize = suerfaceSers.size();
		if (surfaceSersSize <= 0) {
			return;
		}
		
		List<Row> tableRows = table.getRows();
		if (tableRows == null) {
			return;
		}
		
		int tableRowSize = table.getDataRowCount();
		if (tableRowSize <= 0) {
			return;
		}
		
		
		int tableColSize = table.getDataColCount();
		if (tableColSize <= 0) {
			return;
		}
		
		// ===========================================================================
		// 0. 如果柱子多了，直接减去几个。
		// ===========================================================================
		if (tableRowSize < surfaceSersSize) {
			// Surface series beyond the data row count are removed from the end.
			for (int i = tableRowSize; i < surfaceSersSize; i++) {
				suerfaceSers.remove(suerfaceSers.size() - 1);
			}
		}
		
		// Re-read so the cloning step uses the trimmed count.
		surfaceSersSize = suerfaceSers.size();
		
		// ===========================================================================
		// 1. 设置系列里的所有系列项目名值。
		// ===========================================================================
		Iterator<CTSurfaceSer> i = suerfaceSers.iterator();
		while (i.hasNext()) {
			
			CTSurfaceSer surfaceSer = i.next();
			CTAxDataSource axDS = surfaceSer.getCat();
			// Categories are read straight from the string reference; no numeric source is
			// converted here.
			CTStrRef strRef = axDS.getStrRef();
			CTStrData strData = strRef.getStrCache();
			List<CTStrVal> strVals = strData.getPt();
			
			if (strVals == null) {
				return;
			}
			
			int strValSize = strVals.size();
			if (strValSize <= 0) {
				return;
			}								
					
			// 获取数值数据源
			CTNumDataSource numDS = surfaceSer.getVal();
			CTNumRef numRef = numDS.getNumRef();			
			CTNumData numData = numRef.getNumCache();
			List<CTNumVal> numVals = numData.getPt();
			
			// Unequal category and value point counts stop the method.
			if (numVals == null || numVals.size() != strValSize) {
				return;
			}
			
			if (tableColSize == strValSize) {
				continue;
			}
			
			// 减少时。
			if (tableColSize < strValSize) {
				
				// Trailing points are dropped from both caches.
				for (int j = tableColSize; j < strValSize; j++) {
					strVals.remove(strVals.size() - 1);
					numVals.remove(numVals.size() - 1);
				}
			} 
			// 增加时。			
			else {
				
				// New points continue the original last point's idx, one per added column.
				int l = 0;
				for (int k = strValSize; k < tableColSize; k++) {
					
					l++;
					CTStrVal addingStr = new CTStrVal();
					addingStr.setIdx(strVals.get(strValSize - 1).getIdx() + l);
					strVals.add(addingStr);
					
					
					CTNumVal addingVal = new CTNumVal();
					addingVal.setIdx(numVals.get(strValSize - 1).getIdx() + l);
					numVals.add(addingVal);
					
				}
			}
			
			
			// The same count object is set on both caches.
			CTUnsignedInt numCount = new CTUnsignedInt();
			numCount.setVal((long)numVals.size());
			strData.setPtCount(numCount);
			numData.setPtCount(numCount);
		}		
		
		// ===========================================================================
		// 2.1  增柱子时，增加柱子标签并复制属性。
		// ===========================================================================
		if (tableRowSize > surfaceSersSize) {
			
			long seq = 0;
			// Clones of the resized first surface series fill up to the data row count, idx and
			// order continuing from the last series.
			long id = suerfaceSers.get(surfaceSersSize - 1).getIdx().getVal();
			long order = suerfaceSers.get(surfaceSersSize - 1).getOrder().getVal();
			
			for (int i1 = surfaceSersSize; i1 < tableRowSize; i1 ++) {
				
				seq++;
				CTSurfaceSer adding = GraphicHelper.cloneCTSurfaceSer(suerfaceSers.get(0));
				
				CTUnsignedInt newidx = new CTUnsignedInt();
				newidx.setVal(id + seq);
				adding.setIdx(newidx);
				
				CTUnsignedInt neworderidx = new CTUnsignedInt();
				neworderidx.setVal(order + seq);
				adding.setOrder(neworderidx);
				
				suerfaceSers.add(adding);
			}
			
		}
		
		// ===========================================================================
		// 2. 更新Table对应柱子的值。
		// ===========================================================================
		long serIndex = 0;	
		// Phase 2: the 1-based series number selects formulas and the table row read.
		for (i = suerfaceSers.iterator(); i.hasNext();) {
			serIndex++;
			
			CTSurfaceSer surfaceSer = i.next();
			
			// 获取系列值。
			CTSerTx serTx = surfaceSer.getTx();
			CTStrRef serTxRef = serTx.getStrRef();
			// Series name formula from the series number.
			serTxRef.setF(ExcelCellAddressHelper.getRowSerRefrence(serIndex));
			
			CTStrData serTxData = serTxRef.getStrCache();
			List<CTStrVal> strSerVals = serTxData.getPt();
						
			Iterator<CTStrVal> l = strSerVals.iterator();
			while (l.hasNext()) {
				CTStrVal strSerVal = l.next();

				// Every name point receives the fixed label with the series number.
				strSerVal.setV("产品" + serIndex);
			}
			
			
			// 获取项名。			
			CTAxDataSource axDS = surfaceSer.getCat();
			CTStrRef strRef = axDS.getStrRef();
			// Category formula from the column count, shared by all series.
			strRef.setF(ExcelCellAddressHelper.getRowStrValRefrence(tableColSize));
			
			CTStrData strData = strRef.getStrCache();
			List<CTStrVal> strVals = strData.getPt();

			int inum1 = 0;
			Iterator<CTStrVal> j = strVals.iterator();
			while (j.hasNext()) {
				inum1++;
				CTStrVal strVal = j.next();

				strVal.setV("地区" + inum1 + "销售额");
			}
			
			// 系列数值。
			CTNumDataSource numDS = surfaceSer.getVal();
			CTNumRef numRef = numDS.getNumRef();
			// Value formula from series number and column count.
			numRef.setF(ExcelCellAddressHelper.getRowNumValRefrence(serIndex, tableColSize));
			CTNumData numData = numRef.getNumCache();
			List<CTNumVal> numVals = numData.getPt();

			int inum2 = 0;
			Iterator<CTNumVal> k = numVals.iterator();
			while (k.hasNext()) {
				inum2++;
				// Value comes from row serIndex, cell inum2, both counted from 1.
				CTNumVal numVal = k.next();

				// 写入表中对应的数值到系列数值中。
				numVal.setV(tableRows.get((int) serIndex).getC().get(inum2).getV());
			}
		}		
	}	
}
