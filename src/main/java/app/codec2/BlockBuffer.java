/*
 * Holds one Block per column and flattens them into a byte matrix whose rows run bottom-up, with
 * each row and each byte optionally repeated.
 */
package app.codec2;

public final class BlockBuffer {

	public final Block[] blocks;
	public final int rowBytes;
	public final int columns;
	public int index;

	public BlockBuffer(int cols, int rowModules) {
		blocks = new Block[cols];
		for (int i = 0, blocksLength = blocks.length; i < blocksLength; i++) {
			blocks[i] = new Block(((rowModules + 4) * 17) + 1);
		}
		rowBytes = rowModules * 17;
		columns = cols;
		// Starts at -1, so current() throws ArrayIndexOutOfBoundsException until index is set to a
		// valid column.
		index = -1;
	}

	public final Block current() {
		return blocks[index];
	}

	public final byte[][] toByteMatrix(int horizontalDupes, int verticalDupes) {
		int rowCount = columns * verticalDupes;
		byte[][] matrix = new byte[rowCount][rowBytes * horizontalDupes];

		int rowCount1 = columns * verticalDupes;
		for (int i = 0; i < rowCount1; i++) {
			// Rows are written bottom-up, each block repeated verticalDupes times
			int srcRowBlock = (rowCount - i - 1) / verticalDupes;
			Block block = blocks[srcRowBlock];
			byte[] bytes1 = new byte[block.bytes.length * horizontalDupes];
			for (int j = 0; j < bytes1.length; j++) {
				// With horizontalDupes 2, source bytes b0 b1 become b0 b0 b1 b1.
				byte b = block.bytes[j / horizontalDupes];
				bytes1[j] = b;
			}
			matrix[i] = bytes1;
		}

		return matrix;
	}
}
