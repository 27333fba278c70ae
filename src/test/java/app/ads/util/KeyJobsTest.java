package app.ads.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.internal.ads.HashType;
import com.google.android.gms.internal.ads.ProtoBytes;
import com.google.android.gms.internal.ads.Variant;
import com.google.android.gms.internal.ads.a22;
import com.google.android.gms.internal.ads.d82;
import com.google.android.gms.internal.ads.e82;
import com.google.android.gms.internal.ads.g12;
import com.google.android.gms.internal.ads.j22;
import com.google.android.gms.internal.ads.m02;
import com.google.android.gms.internal.ads.n42;
import com.google.android.gms.internal.ads.o42;
import com.google.android.gms.internal.ads.x82;
import com.google.crypto.tink.proto.AesCtrHmacAeadKeyFormat;
import com.google.crypto.tink.proto.AesCtrKeyFormat;
import com.google.crypto.tink.proto.AesCtrParams;
import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.proto.HmacKeyFormat;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyAgreement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyJobsTest {
  private final AdsHelper helper = AdsHelper.defaultInstance;
  private static final String PREFIX = "type.googleapis.com/google.crypto.tink.";

  @Test
  public void kmsAeadKeySerialization() throws Exception {
    String uri = "gcp-kms://projects/p/locations/l/keyRings/r/cryptoKeys/k";
    n42 serialization = helper.b(new a22(new a22.KmsAeadParameters(uri)));
    assertEquals(PREFIX + "KmsAeadKey", serialization.a);
    assertEquals(uri, KmsAeadKey.parseFrom(serialization.c.f()).getParams().getKeyUri());
    assertEquals(5, serialization.keyMaterialType);
    assertEquals(x82.RAW, serialization.e);
    assertNull(serialization.f);
  }

  @Test
  public void aesGcmParametersToTemplate() throws Exception {
    x82[] prefixes = {x82.TINK, x82.CRUNCHY, x82.RAW};
    for (Variant variant : Variant.values()) {
      e82 template = helper.e(new g12(32, variant)).b;
      assertEquals(PREFIX + "AesGcmKey", template.D());
      assertEquals(32, AesGcmKeyFormat.parseFrom(template.C().f()).getKeySize());
      assertEquals(prefixes[variant.ordinal()], template.B());
    }
  }

  private static o42 template(String typeUrl, byte[] value) {
    d82 builder = e82.x();
    builder.i(PREFIX + typeUrl);
    builder.j(new ProtoBytes(value));
    builder.h(x82.TINK);
    return o42.b((e82) builder.e());
  }

  private static byte[] aesCtrHmacFormat(int hmacVersion) {
    return AesCtrHmacAeadKeyFormat.newBuilder()
        .setAesCtrKeyFormat(AesCtrKeyFormat.newBuilder().setKeySize(16).setParams(AesCtrParams.newBuilder().setIvSize(12)))
        .setHmacKeyFormat(HmacKeyFormat.newBuilder().setKeySize(32).setVersion(hmacVersion)
            .setParams(HmacParams.newBuilder().setTagSize(20).setHash(com.google.crypto.tink.proto.HashType.SHA384)))
        .build().toByteArray();
  }

  @Test
  public void aesCtrHmacAeadTemplateParsing() throws Exception {
    m02.Parameters parameters = (m02.Parameters) helper.l(template("AesCtrHmacAeadKey", aesCtrHmacFormat(0)));
    assertEquals(16, parameters.aesKeySize);
    assertEquals(32, parameters.hmacKeySize);
    assertEquals(12, parameters.ivSize);
    assertEquals(20, parameters.tagSize);
    assertEquals(HashType.SHA384, parameters.hashType);
    assertEquals(Variant.TINK, parameters.variant);

    assertThrows(IllegalArgumentException.class, () -> helper.l(template("AesGcmKey", aesCtrHmacFormat(0))));
    assertThrows(GeneralSecurityException.class, () -> helper.l(template("AesCtrHmacAeadKey", new byte[] {10, 5})));
    assertThrows(GeneralSecurityException.class, () -> helper.l(template("AesCtrHmacAeadKey", aesCtrHmacFormat(1))));
  }

  private static n42 xChaChaKey(String typeUrl, byte[] value) {
    return n42.a(PREFIX + typeUrl, new ProtoBytes(value), 2, x82.CRUNCHY, 77);
  }

  @Test
  public void xChaCha20Poly1305KeyParsing() throws Exception {
    byte[] keyValue = new byte[32];
    keyValue[0] = 9;
    XChaCha20Poly1305Key.Builder proto = XChaCha20Poly1305Key.newBuilder().setKeyValue(ByteString.copyFrom(keyValue));
    j22 key = (j22) helper.m(xChaChaKey("XChaCha20Poly1305Key", proto.build().toByteArray()));
    assertEquals(Variant.CRUNCHY, key.variant);
    assertArrayEquals(keyValue, key.keyBytes.toByteArray());
    assertEquals(Integer.valueOf(77), key.idRequirement);

    assertThrows(IllegalArgumentException.class, () -> helper.m(xChaChaKey("AesGcmKey", proto.build().toByteArray())));
    assertThrows(GeneralSecurityException.class, () -> helper.m(xChaChaKey("XChaCha20Poly1305Key", new byte[] {10, 5})));
    byte[] version1 = proto.setVersion(1).build().toByteArray();
    assertThrows(GeneralSecurityException.class, () -> helper.m(xChaChaKey("XChaCha20Poly1305Key", version1)));
  }

  @Test
  public void keyAgreementEngine() throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
    KeyPair first = generator.generateKeyPair();
    KeyPair second = generator.generateKeyPair();
    KeyAgreement byDefault = (KeyAgreement) helper.h("ECDH", null);
    KeyAgreement byProvider = (KeyAgreement) helper.h("ECDH", byDefault.getProvider());
    byDefault.init(first.getPrivate());
    byDefault.doPhase(second.getPublic(), true);
    byProvider.init(second.getPrivate());
    byProvider.doPhase(first.getPublic(), true);
    assertArrayEquals(byDefault.generateSecret(), byProvider.generateSecret());
    assertThrows(NoSuchAlgorithmException.class, () -> helper.h("NoSuchAgreement", null));
  }
}
