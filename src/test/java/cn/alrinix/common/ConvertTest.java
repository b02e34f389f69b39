/*
 * Checks both byte orders of Convert on 0x01020304: little-endian writes 4,3,2,1, big-endian
 * writes 1,2,3,4, and each reader turns its own writer's bytes back into the int.
 */
package cn.alrinix.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConvertTest {

	@Test
	public void eachByteOrderReadsBackWhatItWrites() {
		assertArrayEquals(new byte[] { 4, 3, 2, 1 }, Convert.LittleEndianInt2Bytes(0x01020304));
		assertEquals(0x01020304, Convert.LittleEndianBytes2Int(Convert.LittleEndianInt2Bytes(0x01020304)));
		assertArrayEquals(new byte[] { 1, 2, 3, 4 }, Convert.BigEndianInt2Bytes(0x01020304));
		assertEquals(0x01020304, Convert.BigEndianBytes2Int(Convert.BigEndianInt2Bytes(0x01020304)));
	}
}
