/*
 * Declares an empty holder class in the constants package with no members.
 */
package kr.co.teltetor.hce.constants;

public class JniDefine {
}
