/*
 * Encodes text or bytes to Base64 and decodes Base64 text back to a String using the JDK's
 * sun.misc encoder and decoder. The String methods return null for null input.
 */
package com.tm.jhj.util;

import java.io.IOException;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class Base64 {
	/**
	 * 编码
	 * @param toEncodeContent 需要编码的文本
	 */
	public  String encode(String toEncodeContent){
		String encoderStr=null;
		if(toEncodeContent==null){
			return null;
		}
		BASE64Encoder encoder=new BASE64Encoder();
		// getBytes() uses the default charset, and decode builds its String the same way, so the
		// round trip only matches when both run with the same charset.
		encoderStr=encoder.encode(toEncodeContent.getBytes());
		return encoderStr;
	}

    public String encode(byte[] toEncodeContent) {
        return new BASE64Encoder().encode(toEncodeContent);
    }
	/**
	 * 解码
	 * @param toDecodeContent 需要解码的文本
	 */
	public  String decode(String toDecodeContent){
		if(toDecodeContent==null){
			return null;
		}
		BASE64Decoder decoder=new BASE64Decoder();
        byte[] bs=null;
		try {
			bs= decoder.decodeBuffer(toDecodeContent);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
        return new String(bs);
	}
}
