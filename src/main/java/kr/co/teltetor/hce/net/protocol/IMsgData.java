package kr.co.teltetor.hce.net.protocol;

/**
 * 전체 메시지 규약에 대한 최상위 인터페이스
 *
 */

public interface IMsgData {
}
