/*
 * Stand-in for the device's native crypto library "lotsoncrypto" (liblotsoncrypto.so), which
 * kr.co.teltetor.crypto.LotsCrypto loads. The real library is not available; this stand-in
 * implements its 13 JNI functions after the stand-in contract,
 * not the real algorithm:
 *  - SHA-256 / HMAC-SHA256 (no external libraries);
 *  - DB and section data: deterministic SIV-style HMAC-CTR seal/open, uppercase hex;
 *  - card key KDP opened from ENC_KDP by InitializeJob, kept in a static session guarded by a
 *    mutex; SIGN1/SIGN3 computed and SIGN2 checked with it;
 *  - results start with a 6-char code, "000000" on success, a code and nothing else on failure;
 *  - getKeyVersionBin gives the version of the VFD asset as decimal digits ("0" on error).
 * The server and terminal stand-ins compute the same with standin.server.StandinCrypto.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define RC_OK "000000"
#define RC_ARG "E00001"
#define RC_NOKEY "E00002"
#define RC_SEQ "E00003"
#define RC_AUTH "E00004"
#define RC_INTERNAL "E00009"

/* ---------- SHA-256 (FIPS 180-4) ---------- */

typedef struct {
    uint32_t h[8];
    uint64_t len;
    uint8_t buf[64];
    size_t n;
} sha256_ctx;

static const uint32_t K256[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2};

#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void sha256_block(sha256_ctx *c, const uint8_t *p)
{
    uint32_t w[64], a, b, d, e, f, g, h, cc, t1, t2;
    int i;
    for (i = 0; i < 16; i++)
        w[i] = (uint32_t)p[4 * i] << 24 | (uint32_t)p[4 * i + 1] << 16 | (uint32_t)p[4 * i + 2] << 8 | p[4 * i + 3];
    for (i = 16; i < 64; i++) {
        uint32_t s0 = ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3);
        uint32_t s1 = ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10);
        w[i] = w[i - 16] + s0 + w[i - 7] + s1;
    }
    a = c->h[0]; b = c->h[1]; cc = c->h[2]; d = c->h[3];
    e = c->h[4]; f = c->h[5]; g = c->h[6]; h = c->h[7];
    for (i = 0; i < 64; i++) {
        t1 = h + (ROR(e, 6) ^ ROR(e, 11) ^ ROR(e, 25)) + ((e & f) ^ (~e & g)) + K256[i] + w[i];
        t2 = (ROR(a, 2) ^ ROR(a, 13) ^ ROR(a, 22)) + ((a & b) ^ (a & cc) ^ (b & cc));
        h = g; g = f; f = e; e = d + t1;
        d = cc; cc = b; b = a; a = t1 + t2;
    }
    c->h[0] += a; c->h[1] += b; c->h[2] += cc; c->h[3] += d;
    c->h[4] += e; c->h[5] += f; c->h[6] += g; c->h[7] += h;
}

static void sha256_init(sha256_ctx *c)
{
    static const uint32_t iv[8] = {0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a,
                                   0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19};
    memcpy(c->h, iv, sizeof iv);
    c->len = 0;
    c->n = 0;
}

static void sha256_update(sha256_ctx *c, const uint8_t *p, size_t len)
{
    c->len += len;
    while (len > 0) {
        size_t k = 64 - c->n;
        if (k > len)
            k = len;
        memcpy(c->buf + c->n, p, k);
        c->n += k;
        p += k;
        len -= k;
        if (c->n == 64) {
            sha256_block(c, c->buf);
            c->n = 0;
        }
    }
}

static void sha256_final(sha256_ctx *c, uint8_t out[32])
{
    uint64_t bits = c->len * 8;
    uint8_t pad = 0x80, zero = 0, lenb[8];
    int i;
    sha256_update(c, &pad, 1);
    while (c->n != 56)
        sha256_update(c, &zero, 1);
    for (i = 0; i < 8; i++)
        lenb[i] = (uint8_t)(bits >> (56 - 8 * i));
    sha256_update(c, lenb, 8);
    for (i = 0; i < 8; i++) {
        out[4 * i] = (uint8_t)(c->h[i] >> 24);
        out[4 * i + 1] = (uint8_t)(c->h[i] >> 16);
        out[4 * i + 2] = (uint8_t)(c->h[i] >> 8);
        out[4 * i + 3] = (uint8_t)c->h[i];
    }
}

static void sha256(const uint8_t *p, size_t len, uint8_t out[32])
{
    sha256_ctx c;
    sha256_init(&c);
    sha256_update(&c, p, len);
    sha256_final(&c, out);
}

/* ---------- HMAC-SHA256 (RFC 2104), message given as up to 4 parts ---------- */

static void hmac4(const uint8_t key[32], const uint8_t *p1, size_t l1, const uint8_t *p2, size_t l2,
                  const uint8_t *p3, size_t l3, const uint8_t *p4, size_t l4, uint8_t out[32])
{
    uint8_t k[64], inner[32];
    sha256_ctx c;
    int i;
    memset(k, 0, sizeof k);
    memcpy(k, key, 32);
    for (i = 0; i < 64; i++)
        k[i] ^= 0x36;
    sha256_init(&c);
    sha256_update(&c, k, 64);
    sha256_update(&c, p1, l1);
    sha256_update(&c, p2, l2);
    sha256_update(&c, p3, l3);
    sha256_update(&c, p4, l4);
    sha256_final(&c, inner);
    for (i = 0; i < 64; i++)
        k[i] ^= 0x36 ^ 0x5c;
    sha256_init(&c);
    sha256_update(&c, k, 64);
    sha256_update(&c, inner, 32);
    sha256_final(&c, out);
}

/* ---------- hex ---------- */

static char *hex_encode(const uint8_t *p, size_t len)
{
    static const char digits[] = "0123456789ABCDEF";
    char *s = malloc(2 * len + 1);
    size_t i;
    if (s == NULL)
        return NULL;
    for (i = 0; i < len; i++) {
        s[2 * i] = digits[p[i] >> 4];
        s[2 * i + 1] = digits[p[i] & 15];
    }
    s[2 * len] = 0;
    return s;
}

static int hexval(char ch)
{
    if (ch >= '0' && ch <= '9')
        return ch - '0';
    if (ch >= 'a' && ch <= 'f')
        return ch - 'a' + 10;
    if (ch >= 'A' && ch <= 'F')
        return ch - 'A' + 10;
    return -1;
}

/* Case-insensitive; returns 0 on odd length or a non-hex character. *out is malloc'd. */
static int hex_decode(const char *s, uint8_t **out, size_t *outlen)
{
    size_t n = strlen(s), i;
    uint8_t *b;
    if (n % 2 != 0)
        return 0;
    b = malloc(n / 2 + 1);
    if (b == NULL)
        return 0;
    for (i = 0; i < n / 2; i++) {
        int hi = hexval(s[2 * i]), lo = hexval(s[2 * i + 1]);
        if (hi < 0 || lo < 0) {
            free(b);
            return 0;
        }
        b[i] = (uint8_t)(hi << 4 | lo);
    }
    *out = b;
    *outlen = n / 2;
    return 1;
}

/* ---------- keys ---------- */

static uint8_t app_secret[32];
static pthread_once_t keys_once = PTHREAD_ONCE_INIT;

static void init_keys(void)
{
    static const char label[] = "lotsoncrypto-standin-app-secret-v1";
    sha256((const uint8_t *)label, strlen(label), app_secret);
}

/* kdf(label, ctx) = H(APP_SECRET, label || 0x00 || ctx) */
static void kdf(const char *label, const uint8_t *ctx, size_t ctxlen, uint8_t out[32])
{
    static const uint8_t zero = 0;
    pthread_once(&keys_once, init_keys);
    hmac4(app_secret, (const uint8_t *)label, strlen(label), &zero, 1, ctx, ctxlen, NULL, 0, out);
}

/* ---------- seal/open ---------- */

static void keystream_xor(const uint8_t key[32], const uint8_t tag[16], const uint8_t *in, uint8_t *out, size_t len)
{
    static const uint8_t two = 2;
    uint8_t ks[32], ctr[4];
    uint32_t block;
    size_t off, i;
    for (block = 0, off = 0; off < len; block++, off += 32) {
        ctr[0] = (uint8_t)(block >> 24);
        ctr[1] = (uint8_t)(block >> 16);
        ctr[2] = (uint8_t)(block >> 8);
        ctr[3] = (uint8_t)block;
        hmac4(key, &two, 1, tag, 16, ctr, 4, NULL, 0, ks);
        for (i = 0; i < 32 && off + i < len; i++)
            out[off + i] = in[off + i] ^ ks[i];
    }
}

/* Returns uppercase hex of tag(16) || ct, or NULL on allocation failure. */
static char *seal(const uint8_t key[32], const uint8_t *pt, size_t len)
{
    static const uint8_t one = 1;
    uint8_t mac[32], *buf;
    char *out;
    buf = malloc(16 + len + 1);
    if (buf == NULL)
        return NULL;
    hmac4(key, &one, 1, pt, len, NULL, 0, NULL, 0, mac);
    memcpy(buf, mac, 16);
    keystream_xor(key, buf, pt, buf + 16, len);
    out = hex_encode(buf, 16 + len);
    free(buf);
    return out;
}

/* Returns RC_OK with *pt (malloc'd, NUL-terminated) and *len, or an error code. */
static const char *open_hex(const uint8_t key[32], const char *hex, uint8_t **pt, size_t *len)
{
    static const uint8_t one = 1;
    uint8_t *in, *out, mac[32], diff = 0;
    size_t inlen, i;
    if (!hex_decode(hex, &in, &inlen))
        return RC_ARG;
    if (inlen < 16) {
        free(in);
        return RC_ARG;
    }
    out = malloc(inlen - 16 + 1);
    if (out == NULL) {
        free(in);
        return RC_INTERNAL;
    }
    keystream_xor(key, in, in + 16, out, inlen - 16);
    hmac4(key, &one, 1, out, inlen - 16, NULL, 0, NULL, 0, mac);
    for (i = 0; i < 16; i++)
        diff |= mac[i] ^ in[i];
    free(in);
    if (diff != 0) {
        free(out);
        return RC_AUTH;
    }
    out[inlen - 16] = 0;
    *pt = out;
    *len = inlen - 16;
    return RC_OK;
}

/* ---------- static purchase session ---------- */

static struct {
    int have_key;
    uint8_t kdp[32];
    int have_c1;
    uint8_t c1[35];
    size_t c1_len;
    int s2_ok;
    uint8_t psam[12];
} session;
static pthread_mutex_t session_lock = PTHREAD_MUTEX_INITIALIZER;

/* sig(KDP, label, a || b) = H(KDP, label || a || b)[0..4) */
static void sig(const char *label, const uint8_t *a, size_t alen, const uint8_t *b, size_t blen,
                const uint8_t *c, size_t clen, uint8_t out[4])
{
    uint8_t mac[32];
    hmac4(session.kdp, (const uint8_t *)label, strlen(label), a, alen, b, blen, c, clen, mac);
    memcpy(out, mac, 4);
}

/* ---------- JNI helpers ---------- */

/* Bytes of s as standard UTF-8 (through String.getBytes("UTF-8")); malloc'd, NUL-terminated. */
static uint8_t *utf8_of(JNIEnv *env, jstring s, size_t *len)
{
    jclass cls;
    jmethodID mid;
    jstring cs;
    jbyteArray arr;
    uint8_t *out;
    jsize n;
    if (s == NULL)
        return NULL;
    cls = (*env)->GetObjectClass(env, s);
    mid = (*env)->GetMethodID(env, cls, "getBytes", "(Ljava/lang/String;)[B");
    cs = (*env)->NewStringUTF(env, "UTF-8");
    if (mid == NULL || cs == NULL)
        return NULL;
    arr = (jbyteArray)(*env)->CallObjectMethod(env, s, mid, cs);
    if ((*env)->ExceptionCheck(env) || arr == NULL) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    n = (*env)->GetArrayLength(env, arr);
    out = malloc((size_t)n + 1);
    if (out == NULL)
        return NULL;
    (*env)->GetByteArrayRegion(env, arr, 0, n, (jbyte *)out);
    out[n] = 0;
    *len = (size_t)n;
    (*env)->DeleteLocalRef(env, arr);
    (*env)->DeleteLocalRef(env, cs);
    return out;
}

/* new String(code || payload, "UTF-8") */
static jstring result(JNIEnv *env, const char *code, const uint8_t *payload, size_t len)
{
    size_t clen = strlen(code);
    jbyteArray arr = (*env)->NewByteArray(env, (jsize)(clen + len));
    jclass cls;
    jmethodID mid;
    jstring cs, s;
    if (arr == NULL)
        return NULL;
    (*env)->SetByteArrayRegion(env, arr, 0, (jsize)clen, (const jbyte *)code);
    if (len > 0)
        (*env)->SetByteArrayRegion(env, arr, (jsize)clen, (jsize)len, (const jbyte *)payload);
    cls = (*env)->FindClass(env, "java/lang/String");
    mid = (*env)->GetMethodID(env, cls, "<init>", "([BLjava/lang/String;)V");
    cs = (*env)->NewStringUTF(env, "UTF-8");
    s = (jstring)(*env)->NewObject(env, cls, mid, arr, cs);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return (*env)->NewStringUTF(env, RC_INTERNAL);
    }
    return s;
}

static jstring code_only(JNIEnv *env, const char *code)
{
    return (*env)->NewStringUTF(env, code);
}

/* code + hex(payload) */
static jstring hex_result(JNIEnv *env, const uint8_t *p, size_t len)
{
    char *h = hex_encode(p, len);
    jstring s;
    if (h == NULL)
        return code_only(env, RC_INTERNAL);
    s = result(env, RC_OK, (const uint8_t *)h, strlen(h));
    free(h);
    return s;
}

/* Hex argument decoded; 0 if null, bad hex or (want > 0) not exactly want bytes. */
static int hex_arg(JNIEnv *env, jstring s, size_t want, uint8_t **out, size_t *len)
{
    const char *c;
    int ok;
    if (s == NULL)
        return 0;
    c = (*env)->GetStringUTFChars(env, s, NULL);
    if (c == NULL)
        return 0;
    ok = hex_decode(c, out, len);
    (*env)->ReleaseStringUTFChars(env, s, c);
    if (ok && want > 0 && *len != want) {
        free(*out);
        ok = 0;
    }
    return ok;
}

/* Key bound to a context string (uuid); null is treated as "". */
static int ctx_key(JNIEnv *env, const char *label, jstring ctx, uint8_t key[32])
{
    size_t len = 0;
    uint8_t *c = NULL;
    if (ctx != NULL && (c = utf8_of(env, ctx, &len)) == NULL)
        return 0;
    kdf(label, c, len, key);
    free(c);
    return 1;
}

static jstring seal_string(JNIEnv *env, const uint8_t key[32], jstring plain)
{
    size_t len;
    uint8_t *p;
    char *h;
    jstring s;
    if (plain == NULL || (p = utf8_of(env, plain, &len)) == NULL)
        return code_only(env, RC_ARG);
    h = seal(key, p, len);
    free(p);
    if (h == NULL)
        return code_only(env, RC_INTERNAL);
    s = result(env, RC_OK, (const uint8_t *)h, strlen(h));
    free(h);
    return s;
}

static jstring open_string(JNIEnv *env, const uint8_t key[32], jstring hex)
{
    const char *c, *rc;
    uint8_t *pt = NULL;
    size_t len = 0;
    jstring s;
    if (hex == NULL)
        return code_only(env, RC_ARG);
    c = (*env)->GetStringUTFChars(env, hex, NULL);
    if (c == NULL)
        return code_only(env, RC_ARG);
    rc = open_hex(key, c, &pt, &len);
    (*env)->ReleaseStringUTFChars(env, hex, c);
    if (strcmp(rc, RC_OK) != 0)
        return code_only(env, rc);
    s = result(env, RC_OK, pt, len);
    free(pt);
    return s;
}

/* VFD: "LVFD" || version(1) || H(K_vfd, "LVFD" || version) = 37 bytes; "0" on any error. */
static jstring vfd_version(JNIEnv *env, const uint8_t *v, size_t len)
{
    uint8_t key[32], mac[32], diff = 0;
    char buf[8];
    int i;
    if (v == NULL || len != 37 || memcmp(v, "LVFD", 4) != 0)
        return code_only(env, "0");
    kdf("VFD", NULL, 0, key);
    hmac4(key, v, 5, NULL, 0, NULL, 0, NULL, 0, mac);
    for (i = 0; i < 32; i++)
        diff |= mac[i] ^ v[5 + i];
    if (diff != 0)
        return code_only(env, "0");
    snprintf(buf, sizeof buf, "%d", v[4]);
    return code_only(env, buf);
}

/* ---------- the 13 JNI functions of kr.co.teltetor.crypto.LotsCrypto ---------- */

#define JNI(name) JNIEXPORT jstring JNICALL Java_kr_co_teltetor_crypto_LotsCrypto_##name

JNI(EncryptDBData)(JNIEnv *env, jclass cls, jstring plain, jstring uuid)
{
    uint8_t key[32];
    (void)cls;
    if (plain == NULL)
        return code_only(env, RC_ARG);
    if (!ctx_key(env, "DB", uuid, key))
        return code_only(env, RC_ARG);
    return seal_string(env, key, plain);
}

JNI(DecryptDBData)(JNIEnv *env, jclass cls, jstring stored, jstring uuid)
{
    uint8_t key[32];
    (void)cls;
    if (stored == NULL || !ctx_key(env, "DB", uuid, key))
        return code_only(env, RC_ARG);
    return open_string(env, key, stored);
}

JNI(EncryptSectionData)(JNIEnv *env, jclass cls, jstring json)
{
    uint8_t key[32];
    (void)cls;
    kdf("SECTION", NULL, 0, key);
    return seal_string(env, key, json);
}

JNI(DecryptSectionData)(JNIEnv *env, jclass cls, jstring body)
{
    uint8_t key[32];
    (void)cls;
    kdf("SECTION", NULL, 0, key);
    return open_string(env, key, body);
}

JNI(EncPW)(JNIEnv *env, jclass cls, jstring s)
{
    uint8_t key[32];
    (void)cls;
    kdf("PW", NULL, 0, key);
    return seal_string(env, key, s);
}

JNI(EncCardNo)(JNIEnv *env, jclass cls, jstring s)
{
    uint8_t key[32];
    (void)cls;
    kdf("CARDNO", NULL, 0, key);
    return seal_string(env, key, s);
}

JNI(getKeyVersionBin)(JNIEnv *env, jclass cls, jbyteArray vfd, jstring uuid)
{
    uint8_t buf[37];
    (void)cls;
    (void)uuid;
    if (vfd == NULL || (*env)->GetArrayLength(env, vfd) != 37)
        return code_only(env, "0");
    (*env)->GetByteArrayRegion(env, vfd, 0, 37, (jbyte *)buf);
    return vfd_version(env, buf, 37);
}

JNI(getKeyVersion)(JNIEnv *env, jclass cls, jstring vfdHex, jstring uuid)
{
    uint8_t *v;
    size_t len;
    jstring s;
    (void)cls;
    (void)uuid;
    if (!hex_arg(env, vfdHex, 37, &v, &len))
        return code_only(env, "0");
    s = vfd_version(env, v, len);
    free(v);
    return s;
}

JNI(InitializeJob)(JNIEnv *env, jclass cls, jstring encKdp, jstring uuid)
{
    uint8_t key[32], *kdp = NULL;
    size_t len = 0;
    const char *c, *rc;
    (void)cls;
    pthread_mutex_lock(&session_lock);
    memset(&session, 0, sizeof session);
    pthread_mutex_unlock(&session_lock);
    if (encKdp == NULL || !ctx_key(env, "KDP", uuid, key))
        return code_only(env, RC_ARG);
    c = (*env)->GetStringUTFChars(env, encKdp, NULL);
    if (c == NULL)
        return code_only(env, RC_ARG);
    rc = open_hex(key, c, &kdp, &len);
    (*env)->ReleaseStringUTFChars(env, encKdp, c);
    if (strcmp(rc, RC_OK) != 0)
        return code_only(env, rc);
    if (len != 32) {
        free(kdp);
        return code_only(env, RC_AUTH);
    }
    pthread_mutex_lock(&session_lock);
    memcpy(session.kdp, kdp, 32);
    session.have_key = 1;
    pthread_mutex_unlock(&session_lock);
    free(kdp);
    return code_only(env, RC_OK);
}

/* Sign1 (19 bytes, "S1") and ReCancelSign1 (35 bytes, "R1"): C || sig; opens the session. */
static jstring sign1(JNIEnv *env, jstring param, size_t want, const char *label)
{
    uint8_t *c, out[39];
    size_t len;
    if (!hex_arg(env, param, want, &c, &len))
        return code_only(env, RC_ARG);
    pthread_mutex_lock(&session_lock);
    if (!session.have_key) {
        pthread_mutex_unlock(&session_lock);
        free(c);
        return code_only(env, RC_NOKEY);
    }
    memcpy(out, c, len);
    sig(label, c, len, NULL, 0, NULL, 0, out + len);
    memcpy(session.c1, c, len);
    session.c1_len = len;
    session.have_c1 = 1;
    session.s2_ok = 0;
    pthread_mutex_unlock(&session_lock);
    free(c);
    return hex_result(env, out, len + 4);
}

JNI(PrepaySign1)(JNIEnv *env, jclass cls, jstring param)
{
    (void)cls;
    return sign1(env, param, 19, "S1");
}

JNI(PrepayReCancelSign1)(JNIEnv *env, jclass cls, jstring param)
{
    (void)cls;
    return sign1(env, param, 35, "R1");
}

/* X = MPDA(4) ID_PSAM(8) NT_PSAM(4) SIGN2(4) [SUB]; SIGN2 = sig("S2", c1 || MPDA ID_PSAM NT_PSAM || SUB) */
JNI(PrepaySign2Verify)(JNIEnv *env, jclass cls, jstring param)
{
    uint8_t *x, s2[4], diff = 0;
    size_t len;
    const char *rc = RC_OK;
    int i;
    (void)cls;
    if (!hex_arg(env, param, 0, &x, &len))
        return code_only(env, RC_ARG);
    if (len < 20) {
        free(x);
        return code_only(env, RC_ARG);
    }
    pthread_mutex_lock(&session_lock);
    if (!session.have_key) {
        rc = RC_NOKEY;
    } else if (!session.have_c1) {
        rc = RC_SEQ;
    } else {
        sig("S2", session.c1, session.c1_len, x, 16, x + 20, len - 20, s2);
        for (i = 0; i < 4; i++)
            diff |= s2[i] ^ x[16 + i];
        session.s2_ok = diff == 0;
        if (diff != 0)
            rc = RC_AUTH;
        else
            memcpy(session.psam, x + 4, 12);
    }
    pthread_mutex_unlock(&session_lock);
    free(x);
    return code_only(env, rc);
}

/* C = ID_PSAM(8) NT_PSAM(4) BAL(4); SIGN3 = sig("S3", c1 || C) */
JNI(PrepaySign3)(JNIEnv *env, jclass cls, jstring param)
{
    uint8_t *c, s3[4];
    size_t len;
    const char *rc = RC_OK;
    (void)cls;
    if (!hex_arg(env, param, 16, &c, &len))
        return code_only(env, RC_ARG);
    pthread_mutex_lock(&session_lock);
    if (!session.have_key)
        rc = RC_NOKEY;
    else if (!session.s2_ok || memcmp(c, session.psam, 12) != 0)
        rc = RC_SEQ;
    else {
        sig("S3", session.c1, session.c1_len, c, 16, NULL, 0, s3);
        session.s2_ok = 0;
    }
    pthread_mutex_unlock(&session_lock);
    free(c);
    if (strcmp(rc, RC_OK) != 0)
        return code_only(env, rc);
    return hex_result(env, s3, 4);
}
