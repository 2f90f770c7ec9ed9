/*
 * Appends a two-byte CRC-16 checksum, low byte first, to a command given as hex strings or as
 * bytes. The string form packs each string into one byte, then hands the bytes to the byte form.
 */
package com.briteto.gplibrary.util;

public class CRC16Util {

        /**
         * hexStringArray组成的16进制、crc16校验码
         */
        public static byte[] appendCrc16(String ... hexStringArray){
            byte[] cmd = new byte[0];
            for(String hex : hexStringArray){
                // Parsing in base 16 and casting to byte keeps only the low eight bits, so "ff"
                // and "1ff" both give 0xFF. Text that is not hex throws NumberFormatException.
                byte b = (byte) Integer.parseInt(hex,16);
                byte[] data = new byte[cmd.length + 1];
                byte[] value= {b};
                System.arraycopy(cmd,0,data,0,cmd.length);
                System.arraycopy(value,0,data,cmd.length,value.length);
                cmd = data;
            }
            // With no strings the array stays empty, and the result is just the initial register,
            // 0xFF 0xFF.
            return appendCrc16(cmd);
        }

        /**
         * byte[] 组成的16进制、crc16校验码
         */
        public static byte[] appendCrc16( byte[] data){
            short crc = getCrc16(data);
            byte[] crcArray = intToBytes(crc);
            byte[] cmd = new byte[data.length + crcArray.length];
            System.arraycopy(data,0,cmd,0,data.length);
            System.arraycopy(crcArray,0,cmd,data.length,crcArray.length);
            return cmd;
        }

        /**
         * 处理crc16校验码
         */
        public static short getCrc16(byte[] bytes) {
            // CRC寄存器全为1
            int CRC = 0x0000ffff;
            // 多项式校验值
            int POLYNOMIAL = 0x0000a001;
            int i, j;
            // The register stays within 16 bits the whole time, so the right shift never meets a
            // sign bit.
            for (i = 0; i < bytes.length; i++) {
                CRC ^= ((int) bytes[i] & 0x000000ff);
                for (j = 0; j < 8; j++) {
                    if ((CRC & 0x00000001) != 0) {
                        CRC >>= 1;
                        CRC ^= POLYNOMIAL;
                    } else {
                        CRC >>= 1;
                    }
                }
            }
            return (short) CRC;
        }

        /**
         * Example: 0x1234 becomes {0x34, 0x12}. The masks drop the sign extension of a negative
         * short.
         */
        private static byte[] intToBytes(short out) {
            byte[] bs = new byte[2];
            bs[1] = (byte) ((out >> 8) & 0xFF);
            bs[0] = (byte) (out & 0xff);
            return bs;
        }

}
