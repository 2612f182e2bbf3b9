package kr.co.teltetor.hce.util.security;

// SEED 128-bit block cipher holder. CryptUtils only constructs it; no cipher operation is called.
public class SEED128 {
}
