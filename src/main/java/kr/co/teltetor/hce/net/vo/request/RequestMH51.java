/*
 * Declares an empty class with no members and no superclass.
 */
package kr.co.teltetor.hce.net.vo.request;

public class RequestMH51 {
}
