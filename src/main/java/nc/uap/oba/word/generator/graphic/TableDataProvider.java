/*
 * Supplies a fixed sample table: a header row whose first cell is empty, followed by six column
 * labels, then seven labelled rows that each hold the numbers 1 to 6, wrapped in a titled
 * GraphicTable.
 */
package nc.uap.oba.word.generator.graphic;

public class TableDataProvider {
	public static GraphicTable getSourceTable(){
		String[][] data=new String [][]{
				{"","地区1销售额","地区2销售额","地区3销售额","地区4销售额","地区5销售额","地区6销售额"},		
				{"产品1","1","2","3","4","5","6"},
				{"产品2","1","2","3","4","5","6"},
				{"产品3","1","2","3","4","5","6"},
				{"产品4","1","2","3","4","5","6"},
				{"产品5","1","2","3","4","5","6"},
				{"产品6","1","2","3","4","5","6"},
				{"产品7","1","2","3","4","5","6"}
				};
		GraphicTable sourcetable=new GraphicTable("产品地区销售报表",data);
		return sourcetable;
	}
}
