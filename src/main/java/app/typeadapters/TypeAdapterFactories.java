package app.typeadapters;

import a9.a0_2;
import a9.k_2;
import a9.p_2;
import app.typeadapters.a_2;
import app.typeadapters.t_2;
import app.typeadapters.u_2;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Registry of shared adapter factories; each field binds one Java type, or a primitive and its
 * boxed form, to one adapter instance.
 */
public abstract class TypeAdapterFactories {
  /**
   * Wraps one class and its adapter; the trailing 0 is the mode passed for plain single-type
   * factories.
   */
  public static t_2 newSingleFactory(
    Class type, a0_2 typeAdapter) {
    return new t_2(type, typeAdapter, 0);
  }

  /**
   * Binds a primitive and its boxed class to the same adapter, so both field kinds read and write
   * alike.
   */
  public static u_2 newPairFactory(
    Class unboxed, Class boxed, a0_2 typeAdapter) {
    return new u_2(unboxed, boxed, typeAdapter, 0);
  }

  /**
   * Some adapters are wrapped by a() before registration while others are passed as built; keep
   * each one as it stands.
   */
  public static final t_2 classAdapter = newSingleFactory(Class.class,
    new k_2(11).a());

  public static final t_2 bitSetAdapter = newSingleFactory(BitSet.class,
    new k_2(21).a());

  public static final u_2 booleanAdapter = newPairFactory(boolean.class,
    Boolean.class, new k_2(22));

  public static final k_2 adapterBuilderSpec = new k_2(23);

  public static final u_2 byteAdapter = newPairFactory(Byte.TYPE, Byte.class,
    new k_2(24));

  public static final u_2 shortAdapter = newPairFactory(
    Short.TYPE, Short.class,
    new k_2(25));

  public static final u_2 intAdapter = newPairFactory(Integer.TYPE, Integer.class,
    new k_2(26));

  public static final t_2 atomicIntegerAdapter = newSingleFactory(AtomicInteger.class,
    new k_2(27).a());
  public static final t_2 atomicBooleanAdapter = newSingleFactory(AtomicBoolean.class,
    new k_2(28).a());

  public static final t_2 atomicIntegerArrayAdapter = newSingleFactory(AtomicIntegerArray.class,
    new k_2(1).a());

  public static final k_2 adapterBuilderSpec2 = new k_2(2);

  public static final u_2 charAdapter = newPairFactory(Character.TYPE, Character.class, new k_2(5));

  public static final k_2 adapterBuilderSpec3 = new k_2(7);

  public static final k_2 adapterBuilderSpec4 = new k_2(8);

  public static final k_2 adapterBuilderSpec5 = new k_2(9);

  public static final t_2 stringAdapter = newSingleFactory(String.class, new k_2(6));

  public static final t_2 stringBuilderAdapter = newSingleFactory(StringBuilder.class, new k_2(10));

  public static final t_2 stringBufferAdapter = newSingleFactory(StringBuffer.class, new k_2(12));

  public static final t_2 urlAdapter = newSingleFactory(URL.class, new k_2(13));

  public static final t_2 uriAdapter = newSingleFactory(URI.class, new k_2(14));

  /**
   * Built directly with mode 1 rather than 0, unlike the plain single-type factories above.
   */
  public static final t_2 inetAddressAdapter = new t_2(InetAddress.class, new k_2(15), 1);

  public static final t_2 uuidAdapter = newSingleFactory(UUID.class, new k_2(16));

  public static final t_2 currencyAdapter = newSingleFactory(Currency.class, new k_2(17).a());

  /**
   * Calendar and GregorianCalendar share one adapter, built with mode 1.
   */
  public static final u_2 calendarAdapter = new u_2(Calendar.class, GregorianCalendar.class, new k_2(18), 1);

  public static final t_2 localeAdapter = newSingleFactory(Locale.class, new k_2(19));

  public static final k_2 adapterBuilderSpec6 = new k_2(20);

  /**
   * Uses the shared adapterBuilderSpec6 instance, so that field and this factory hold the same
   * adapter object.
   */
  public static final t_2 jsonElementAdapter = new t_2(p_2.class, adapterBuilderSpec6, 1);

  public static final a_2 enumAdapterFactory = new a_2(2);
}
