/*
 * Holds a titled grid as spreadsheet rows for a chart, where the first row and the first column
 * are labels and all other cells are numbers. The array constructor turns each inner array into a
 * Row with 1-based numbering and typed Cells. The count methods report the size of the data area
 * without the label row and label column.
 */
package nc.uap.oba.word.generator.graphic;

import java.util.ArrayList;
import java.util.List;

import nc.uap.oba.word.generator.util.ExcelCellAddressHelper;

import org.xlsx4j.sml.Cell;
import org.xlsx4j.sml.Row;
import org.xlsx4j.sml.STCellType;

public class GraphicTable {
	private String title;
	private List<Row> rows=new ArrayList<Row>();
	public GraphicTable(String xml){
		
	}
	public GraphicTable(String title,String[][] data){
		this.title=title;
		Row row=null;
		Cell cell=null;
		for(int i=0;i<data.length;i++){
			String[] rowdata=data[i];
			row=new Row();
			// Row numbers and the cell addresses below are 1-based, so array index 0 becomes row
			// 1.
			row.setR(i+1L);
			for(int j=0;j<rowdata.length;j++){
				cell=new Cell();
				// first row and first column are headers, the rest are numbers
				if(i!=0&&j!=0)
					cell.setT(STCellType.N);
				else
					cell.setT(STCellType.STR);
					
				
				cell.setR(ExcelCellAddressHelper.getCellRefrence(i+1, j+1));
				cell.setV(rowdata[j]);
				row.getC().add(cell);
			}
			rows.add(row);
		}
	}
	public String getTitle() {
		return title;
	}
	public List<Row> getRows() {
		return rows;
	}
	/**
	 * For the eight-row sample table this returns 7, because the header row is not counted; with
	 * no rows it returns 0.
	 */
	public int getDataRowCount(){
		if(rows.size()>=1)
			return rows.size()-1;
		return 0;
	}
	public int getDataColCount(){
		if(rows.size()>=1)
			return rows.get(0).getC().size()-1;
		return 0;
	}
}
