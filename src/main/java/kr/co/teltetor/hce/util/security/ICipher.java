package kr.co.teltetor.hce.util.security;

public interface ICipher {

    Object doEncoder(String str) throws Exception;

    Object doDecoder(String str) throws Exception;

    Object doEncoder(String str, String key) throws Exception;

    Object doDecoder(String str, String key) throws Exception;

    Object doEncoder(byte[] by, String key) throws Exception;

    Object doDecoder(byte[] by, String key) throws Exception;
}
