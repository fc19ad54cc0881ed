package nc.uap.oba.word.generator.util;

public class ExcelCellAddressHelper {

	/**
	 * Get excel cell address reference, such as A1
	 * 
	 * @param row
	 * @param col
	 * @return
	 */
	public static String getCellRefrence(long row, long col) {

		// Columns are 1-based, so col 1 gives "A". Rows are appended exactly as passed.
		String reference = "";

		// Every 26 columns before col raise the leading letter by one. For example, col 28 gives
		// letternum 1 and letterindex 2, so the result is "AB"; col 26 gives "Z" and col 53 "BA".
		// Two letters reach col 702 ("ZZ").
		int letternum = (int) ((col - 1) / 26);
		int letterindex = -1;
		if (letternum == 0) {
			letterindex = (int) col;
		} else {
			letterindex = (int) col - letternum * 26;
		}

		if (letternum > 0) {
			reference += getCellLetter(letternum);
		}
		reference += getCellLetter(letterindex);
		reference += row;

		return reference;
	}

	/**
	 * Get the char of index value
	 * 
	 * @param i
	 * @return
	 */
	private static char getCellLetter(int i) {
		// Maps 1 to 'A' and 26 to 'Z'. There is no range check.
		int letter = 'A' + i - 1;
		return (char) letter;
	}

	/**
	 * Get the reference of row series data, such as Sheet1!$A$1
	 * 
	 * @param index
	 * @return
	 */
	public static String getRowSerRefrence(long index) {

		// Row series names sit in column A, one row below the 0-based index. Index 0 gives
		// Sheet1!$A$1.
		String reference = "Sheet1!$A$";
		reference += (index + 1);

		return reference;

	}

	/**
	 * Get the reference of column series data, such as Sheet1!$A$1
	 * 
	 * @param index
	 * @return
	 */
	public static String getColSerRefrence(long index) {

		String reference = "Sheet1!$";

		// The index is passed straight to getCellLetter, so index 1 is column A, as in
		// getCellRefrence.
		int letternum = (int) ((index - 1) / 26);
		int letterindex = -1;
		if (letternum == 0) {
			letterindex = (int) index;
		} else {
			letterindex = (int) index - letternum * 26;
		}

		if (letternum > 0) {
			reference += getCellLetter(letternum);
		}
		reference += getCellLetter(letterindex);
		reference += "$1";

		return reference;
	}

	/**
	 * Get the reference of row number data, such as Sheet1!$B$1:$E$1
	 * 
	 * @param serIndex
	 *            row series number
	 * @param valCount
	 *            row value number
	 * @return
	 */
	public static String getRowNumValRefrence(long serIndex, long valCount) {

		String reference = "Sheet1!";

		// The end column is valCount + 1, as the data starts at column B; a leading letter goes on it.
		int letternum = (int) (valCount / 26);
		int letterindex = -1;
		if (letternum == 0) {
			letterindex = (int) valCount;
		} else {
			letterindex = (int) valCount - letternum * 26;
		}

		String prefix = "";
		if (letternum > 0) {
			prefix += getCellLetter(letternum);
		}
		// With valCount 3 and serIndex 0, this gives Sheet1!$B$1:$D$1, because the data starts at
		// column B.
		reference += "$B$" + (serIndex + 1) + ":$" + prefix + getCellLetter(letterindex + 1) + "$" + (serIndex + 1);

		return reference;
	}

	/**
	 * Get the reference of column number data, such as Sheet1!$B$2:$B$5
	 * 
	 * @param serIndex
	 *            column series number
	 * @param valCount
	 *            column value number
	 * @return
	 */
	public static String getColNumValRefrence(long serIndex, long valCount) {

		String reference = "Sheet1!";

		int letternum = (int) (serIndex / 26);
		int letterindex = -1;
		if (letternum == 0) {
			letterindex = (int) serIndex;
		} else {
			letterindex = (int) serIndex - letternum * 26;
		}

		String prefix = "";
		if (letternum > 0) {
			prefix += getCellLetter(letternum);
		}

		// Column B is used for serIndex 1. Rows 2 to valCount+1 hold the values, since row 1 holds
		// the labels.
		String tempLetter = prefix + getCellLetter(letterindex + 1);
		reference += "$" + tempLetter + "$2:$" + tempLetter + "$" + (valCount + 1);

		return reference;
	}

	/**
	 * Get the reference of row label data, such as Sheet1!$B$1:$E$1
	 * 
	 * @param valCount
	 *            column value number
	 * @return
	 */
	public static String getRowStrValRefrence(long valCount) {

		String reference = "Sheet1!";

		int letternum = (int) (valCount / 26);
		int letterindex = -1;
		if (letternum == 0) {
			letterindex = (int) valCount;
		} else {
			letterindex = (int) valCount - letternum * 26;
		}

		String prefix = "";
		if (letternum > 0) {
			prefix += getCellLetter(letternum);
		}

		// Labels fill row 1 from column B. With valCount 3 this gives Sheet1!$B$1:$D$1.
		reference += "$B$1:$" + prefix + getCellLetter(letterindex + 1) + "$1";

		return reference;
	}

	/**
	 * Get the reference of column label data, such as Sheet1!$A$2:$A$5
	 * 
	 * @param valCount
	 *            row value number
	 * @return
	 */
	public static String getColStrValRefrence(long valCount) {

		// Labels fill column A from row 2. With valCount 4 this gives Sheet1!$A$2:$A$5.
		String reference = "Sheet1!$A$2:$A$" + (valCount + 1);

		return reference;
	}
}
