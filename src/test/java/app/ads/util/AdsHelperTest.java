/*
 * Pins down what AdsHelper returns for Tink key serialization and template parsing, key-agreement
 * lookup, codec ranking, FLAC frame header checks, conversion of a DeferredResult into a
 * CompleterFuture, and coroutine error reporting. Tests that change at1.a or
 * ErrorHandlers.handlers put them back afterwards. STREAM and OUT are shared between calls, and
 * OUT is read straight after the check that filled it.
 */
package app.ads.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.ProtoBytes;
import com.google.android.gms.internal.ads.Variant;
import com.google.android.gms.internal.ads.a22;
import com.google.android.gms.internal.ads.at1;
import com.google.android.gms.internal.ads.d82;
import com.google.android.gms.internal.ads.e82;
import com.google.android.gms.internal.ads.g12;
import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.j1_2;
import com.google.android.gms.internal.ads.j22;
import com.google.android.gms.internal.ads.m02;
import com.google.android.gms.internal.ads.n42;
import com.google.android.gms.internal.ads.o42;
import com.google.android.gms.internal.ads.on1;
import com.google.android.gms.internal.ads.p8;
import com.google.android.gms.internal.ads.ro2;
import com.google.android.gms.internal.ads.uk0;
import com.google.android.gms.internal.ads.x82;

import com.google.crypto.tink.proto.AesCtrHmacAeadKeyFormat;
import com.google.crypto.tink.proto.AesCtrKeyFormat;
import com.google.crypto.tink.proto.AesCtrParams;
import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacKeyFormat;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import contexts.ExecutionContext;

import coroutines.DeferredResult;

import errorhandlers.ContextDiagnosticException;
import errorhandlers.ErrorHandlers;

import futureadapter.DeferredCompletionListener;

import futures.CompleterFuture;

import providers.ProvidedValues;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import javax.crypto.KeyAgreement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest {
  private final AdsHelper helper = AdsHelper.defaultInstance;
  /**
   * Type URLs in these tests are this prefix plus the proto message name, such as PREFIX +
   * "AesGcmKey".
   */
  private static final String PREFIX = "type.googleapis.com/google.crypto.tink.";

  @Test
  public void kmsAeadKeySerialization() throws Exception {
    String uri = "gcp-kms://projects/p/locations/l/keyRings/r/cryptoKeys/k";
    // The a22 key holds the URI in its KmsAeadParameters, and helper.b must turn it into an n42
    // whose fields are checked below.
    n42 serialization = helper.b(new a22(new a22.KmsAeadParameters(uri)));
    assertEquals(PREFIX + "KmsAeadKey", serialization.a);
    // Parsing serialization.c's bytes back as a KmsAeadKey checks that the URI survives the round
    // trip.
    assertEquals(uri, KmsAeadKey.parseFrom(serialization.c.f()).getParams().getKeyUri());
    assertEquals(5, serialization.keyMaterialType);
    assertEquals(x82.RAW, serialization.e);
    assertNull(serialization.f);
  }

  @Test
  public void aesGcmParametersToTemplate() throws Exception {
    // A g12 of 32 with NO_PREFIX must give a template whose encoded format keeps key size 32 and
    // whose prefix is RAW.
    e82 template = helper.e(new g12(32, Variant.NO_PREFIX)).b;
    assertEquals(PREFIX + "AesGcmKey", template.D());
    assertEquals(32, AesGcmKeyFormat.parseFrom(template.C().f()).getKeySize());
    assertEquals(x82.RAW, template.B());
  }

  /**
   * Builds an e82 through the d82 builder with the full type URL, the given value bytes and the
   * TINK prefix, then wraps it with o42.b for helper.l.
   */
  private static o42 template(String typeUrl, byte[] value) {
    d82 builder = e82.x();
    builder.i(PREFIX + typeUrl);
    builder.j(new ProtoBytes(value));
    builder.h(x82.TINK);
    return o42.b((e82) builder.e());
  }

  /**
   * A complete AES-CTR-HMAC format with AES key 16, IV 12, HMAC key 32, tag 20 and SHA384; only
   * the HMAC version varies, so a case can fail on the version alone.
   */
  private static byte[] aesCtrHmacFormat(int hmacVersion) {
    return AesCtrHmacAeadKeyFormat.newBuilder()
        .setAesCtrKeyFormat(AesCtrKeyFormat.newBuilder().setKeySize(16).setParams(AesCtrParams.newBuilder().setIvSize(12)))
        .setHmacKeyFormat(HmacKeyFormat.newBuilder().setKeySize(32).setVersion(hmacVersion)
            .setParams(HmacParams.newBuilder().setTagSize(20).setHash(HashType.SHA384)))
        .build().toByteArray();
  }

  @Test
  public void aesCtrHmacAeadTemplateParsing() throws Exception {
    // Each field must echo the format from aesCtrHmacFormat, and the TINK prefix must come back as
    // Variant.TINK.
    m02.Parameters parameters = (m02.Parameters) helper.l(template("AesCtrHmacAeadKey", aesCtrHmacFormat(0)));
    assertEquals(16, parameters.aesKeySize);
    assertEquals(32, parameters.hmacKeySize);
    assertEquals(12, parameters.ivSize);
    assertEquals(20, parameters.tagSize);
    assertEquals(HashType.SHA384, parameters.hashType);
    assertEquals(Variant.TINK, parameters.variant);

    // A wrong type URL with valid bytes gives IllegalArgumentException, while bytes that do not
    // parse and HMAC version 1 give GeneralSecurityException.
    assertThrows(IllegalArgumentException.class, () -> helper.l(template("AesGcmKey", aesCtrHmacFormat(0))));
    assertThrows(GeneralSecurityException.class, () -> helper.l(template("AesCtrHmacAeadKey", new byte[] {10, 5})));
    assertThrows(GeneralSecurityException.class, () -> helper.l(template("AesCtrHmacAeadKey", aesCtrHmacFormat(1))));
  }

  /**
   * Builds an n42 via n42.a with the full type URL, the value bytes, 2, the CRUNCHY prefix and 77,
   * which is later expected back as the id requirement.
   */
  private static n42 xChaChaKey(String typeUrl, byte[] value) {
    return n42.a(PREFIX + typeUrl, new ProtoBytes(value), 2, x82.CRUNCHY, 77);
  }

  @Test
  public void xChaCha20Poly1305KeyParsing() throws Exception {
    byte[] keyValue = new byte[32];
    keyValue[0] = 9;
    XChaCha20Poly1305Key.Builder proto = XChaCha20Poly1305Key.newBuilder().setKeyValue(ByteString.copyFrom(keyValue));
    // The CRUNCHY prefix must come back as Variant.CRUNCHY, and the key bytes must match keyValue
    // exactly.
    j22 key = (j22) helper.m(xChaChaKey("XChaCha20Poly1305Key", proto.build().toByteArray()));
    assertEquals(Variant.CRUNCHY, key.variant);
    assertArrayEquals(keyValue, key.keyBytes.toByteArray());
    assertEquals(Integer.valueOf(77), key.idRequirement);

    assertThrows(IllegalArgumentException.class, () -> helper.m(xChaChaKey("AesGcmKey", proto.build().toByteArray())));
    assertThrows(GeneralSecurityException.class, () -> helper.m(xChaChaKey("XChaCha20Poly1305Key", new byte[] {10, 5})));
    // setVersion changes the shared builder, so it comes after every use that needs version 0;
    // version 1 must then be rejected.
    byte[] version1 = proto.setVersion(1).build().toByteArray();
    assertThrows(GeneralSecurityException.class, () -> helper.m(xChaChaKey("XChaCha20Poly1305Key", version1)));
  }

  @Test
  public void keyAgreementEngine() throws Exception {
    // With a null provider, helper.h returns the default ECDH engine. Passing that engine's
    // provider back must give an engine from the same provider, and an unknown algorithm must
    // throw NoSuchAlgorithmException.
    KeyAgreement byDefault = (KeyAgreement) helper.h("ECDH", null);
    Provider provider = byDefault.getProvider();
    assertSame(provider, ((KeyAgreement) helper.h("ECDH", provider)).getProvider());
    assertThrows(NoSuchAlgorithmException.class, () -> helper.h("NoSuchAgreement", null));
  }

  /**
   * Shared by every call to valid: the test sets STREAM's fields once, and OUT.a is read right
   * after each accepted frame.
   */
  private static final j1_2 STREAM = new j1_2();
  private static final h1_2 OUT = new h1_2();

  /**
   * Sets at1.a before ranking, so the result can depend on the SDK level; the caller must put
   * at1.a back afterwards.
   */
  private int score(String codec, int sdk) {
    at1.a = sdk;
    return helper.c_5(new ro2(codec));
  }

  @Test
  public void codecRankingSubtitlesAndFrameTiming() {
    int sdk = at1.a;
    assertEquals(1, score("OMX.google.aac.decoder", 24));
    assertEquals(1, score("c2.android.aac.decoder", 30));
    // The MTK raw decoder scores -1 at level 25 but 0 at level 26, so the level takes part in the
    // ranking; both AAC decoder names score 1.
    assertEquals(-1, score("OMX.MTK.AUDIO.DECODER.RAW", 25));
    assertEquals(0, score("OMX.qcom.audio.decoder", 25));
    assertEquals(0, score("OMX.MTK.AUDIO.DECODER.RAW", 26));
    at1.a = sdk;

    p8 format = new p8();
    assertFalse(helper.j(format));
    assertEquals(1, helper.n(format));
    assertThrows(IllegalStateException.class, () -> helper.g(format));

    // Boundaries traced from the asserts: i is true for -30001 but not for -30000, and false
    // whenever its flag is true. k needs the first value below -30000 and the second above 100000,
    // so -30000 or 100000 each make it false.
    assertFalse(helper.f(-40000, 200000, false, false));
    assertTrue(helper.i(-30001, false));
    assertFalse(helper.i(-30000, false));
    assertFalse(helper.i(-30001, true));
    assertTrue(helper.k(-30001, 100001));
    assertFalse(helper.k(-30000, 100001));
    assertFalse(helper.k(-30001, 100000));
  }

  /** A frame header of the given bytes followed by its CRC-8 (polynomial 0x07). */
  private static on1 frame(int... header) {
    byte[] bytes = new byte[header.length + 1];
    // CRC-8 with initial value 0, no reflection and no final XOR. Each header byte is XORed in and
    // then shifted out bit by bit, so frame(0x01) ends with 0x07 when the eighth shift carries the
    // bit out.
    int crc = 0;
    for (int i = 0; i < header.length; i++) {
      bytes[i] = (byte) header[i];
      crc ^= header[i];
      for (int bit = 0; bit < 8; bit++) {
        // Shift binds tighter than ^, so this reads (crc << 1) ^ poly, with the top bit tested
        // before the shift; & 0xFF drops the carried bit.
        crc = (crc << 1 ^ ((crc & 0x80) != 0 ? 7 : 0)) & 0xFF;
      }
    }
    // The CRC sits right after the header, at index header.length, which is where badCrc below
    // alters it.
    bytes[header.length] = (byte) crc;
    return new on1(bytes);
  }

  private static boolean valid(on1 frame, int marker) {
    return AdsHelper.isValidRecord(frame, STREAM, marker, OUT);
  }

  @Test
  public void flacFrameHeaderCheck() {
    // The frames below are built to agree with these values, so each negative case differs from a
    // valid frame in a single field.
    STREAM.b = 4096;
    STREAM.e = 44100;
    STREAM.f = 9;
    STREAM.g = 2;
    STREAM.i = 4;
    // Fixed block size 4096 (code 12), 44.1 kHz (code 9), stereo, 16 bits, frame 3.
    assertTrue(valid(frame(0xFF, 0xF8, 0xC9, 0x18, 3), 0xFFF8));
    // With a fixed block size, the expected OUT.a is the frame number times the block size: 3 ×
    // 4096 = 12288.
    assertEquals(3 * 4096, OUT.a);
    // Variable block size read as 16 bits, rate read in tens of Hz, sample 200 coded in two bytes.
    assertTrue(valid(frame(0xFF, 0xF9, 0x7E, 0x18, 0xC3, 0x88, 0x0F, 0xFF, 0x11, 0x3A), 0xFFF9));
    assertEquals(200, OUT.a);

    // The marker must equal the first two bytes, which are 0xFFF8 here.
    assertFalse("marker", valid(frame(0xFF, 0xF8, 0xC9, 0x18, 3), 0xFFF9));
    // 0x08 codes a single channel and 0x1C a 24-bit sample size, both against the stereo 16-bit
    // stream; 0x19 sets the reserved bit.
    assertFalse("channels", valid(frame(0xFF, 0xF8, 0xC9, 0x08, 3), 0xFFF8));
    assertFalse("sample size", valid(frame(0xFF, 0xF8, 0xC9, 0x1C, 3), 0xFFF8));
    assertFalse("reserved bit", valid(frame(0xFF, 0xF8, 0xC9, 0x19, 3), 0xFFF8));
    // Block size code 7 followed by 0x10 0x00 gives 4096 + 1 = 4097, not 4096; 0xCA is rate code
    // 10 instead of 9.
    assertFalse("block size", valid(frame(0xFF, 0xF8, 0x79, 0x18, 3, 0x10, 0x00), 0xFFF8));
    assertFalse("sample rate", valid(frame(0xFF, 0xF8, 0xCA, 0x18, 3), 0xFFF8));
    on1 badCrc = frame(0xFF, 0xF8, 0xC9, 0x18, 3);
    // Index 5 holds the CRC byte of this five-byte header, so the stored CRC no longer matches.
    badCrc.a[5]++;
    assertFalse("crc", valid(badCrc, 0xFFF8));

    // Block size codes: 1 gives 192; codes 2 to 5 give 576 × 2^(code - 2), so 5 gives 4608; codes
    // 8 to 15 give 256 × 2^(code - 8), so 15 gives 32768; and 0 gives -1.
    int[][] sizes = {{1, 192}, {2, 576}, {5, 4608}, {8, 256}, {15, 32768}, {0, -1}};
    for (int[] size : sizes) {
      assertEquals(size[1], AdsHelper.getBufferSize(size[0], null));
    }
    // Code 6 reads one more byte and adds 1: 0x0F + 1 = 16.
    assertEquals(16, AdsHelper.getBufferSize(6, new on1(new byte[] {0x0F})));
  }

  @Test
  public void deferredToListenableFuture() throws Exception {
    DeferredResult deferred = new DeferredResult();
    // The adapter's toString carries its completer's tag, so these checks show which path the
    // adapter took.
    CompleterFuture future = AdsHelper.toListenableFuture(deferred);
    assertTrue(future.toString().contains("Deferred.asListenableFuture"));
    int[] runs = {0};
    // Runnable::run runs the listener on the completing thread, so exactly one run has happened by
    // the time get returns.
    future.addListener(() -> runs[0]++, Runnable::run);
    deferred.complete("value");
    assertEquals("value", future.get());
    assertEquals(1, runs[0]);

    IllegalStateException failure = new IllegalStateException("failed");
    deferred = new DeferredResult();
    CompleterFuture failed = AdsHelper.toListenableFuture(deferred);
    deferred.completeExceptionally(failure);
    // The cause must be the original exception, not join's CompletionException wrapper.
    assertSame(failure, assertThrows(ExecutionException.class, failed::get).getCause());

    deferred = new DeferredResult();
    CompleterFuture cancelled = AdsHelper.toListenableFuture(deferred);
    // Cancelling the deferred cancels the future, and get then throws CancellationException
    // unwrapped.
    deferred.cancel(true);
    assertThrows(CancellationException.class, cancelled::get);

    deferred = new DeferredResult();
    CompleterFuture first = AdsHelper.toListenableFuture(deferred);
    // Cancelling the future first wins its compare-and-set, so the value completed afterwards is
    // dropped.
    first.cancel(true);
    deferred.complete("late");
    assertTrue("the first result wins", first.isCancelled());

    // When attaching the listener throws, the future fails with that exception, and its toString
    // shows the DeferredFutures tag instead.
    CompleterFuture unattached = AdsHelper.toListenableFuture(new DeferredResult() {
      @Override
      public void onCompletion(DeferredCompletionListener listener) {
        throw failure;
      }
    });
    assertSame(failure, assertThrows(ExecutionException.class, unattached::get).getCause());
    assertTrue(unattached.toString().contains("DeferredFutures"));
  }

  @Test
  public void coroutineExceptionReachesEveryHandlerAndTheThread() {
    RuntimeException thrown = new RuntimeException("work failed");
    IllegalStateException handlerFailure = new IllegalStateException("handler failed");
    // One handler throws and one counts, and the thread's uncaught handler is swapped for one that
    // records what reaches it. The finally block restores that handler and clears the list, so
    // later tests see neither change.
    int[] lastRan = {0};
    ErrorHandlers.handlers.add((context, error) -> {
      throw handlerFailure;
    });
    ErrorHandlers.handlers.add((context, error) -> lastRan[0]++);
    List<Throwable> reported = new ArrayList<>();
    Thread thread = Thread.currentThread();
    Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
    thread.setUncaughtExceptionHandler((t, error) -> reported.add(error));
    try {
      AdsHelper.handleCoroutineException(new ExecutionContext("worker"), thrown);
    } finally {
      thread.setUncaughtExceptionHandler(previous);
      ErrorHandlers.handlers.clear();
    }
    // The counting handler must still run after the first one throws. The first report wraps the
    // handler failure as its cause, with the original exception suppressed. The second report is
    // the original itself, which now carries a ContextDiagnosticException naming "worker".
    assertEquals(1, lastRan[0]);
    assertSame(handlerFailure, reported.get(0).getCause());
    assertSame(thrown, reported.get(0).getSuppressed()[0]);
    assertSame(thrown, reported.get(1));
    assertTrue(thrown.getSuppressed()[0] instanceof ContextDiagnosticException);
    assertEquals("worker", thrown.getSuppressed()[0].getMessage());
  }

  @Test
  public void providedValueAndSmallHelpers() {
    assertSame(ProvidedValues.instance, helper.a_6());
    int[] calls = {0};
    // The cast to uk0 picks the lambda's target type, and c must run the lambda exactly once.
    helper.c((uk0) () -> calls[0]++);
    assertEquals(1, calls[0]);
    assertEquals(7L, helper.d(7L));
    // Size 0 must return the shared empty list, while size 3 gives a list that starts empty and
    // accepts adds.
    assertSame(Collections.emptyList(), AdsHelper.createList(0));
    List<Object> list = AdsHelper.createList(3);
    list.add("item");
    assertEquals(1, list.size());
  }
}
