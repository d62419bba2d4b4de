/*
 * Static holder of Gson type adapters and adapter factories, all taken from Gson's built-in
 * TypeAdapters. The two helpers wrap TypeAdapters.newFactory, so such a factory returns its
 * adapter only when the requested raw type equals one of the given classes, and otherwise returns
 * null so that Gson tries the next factory. Fields are set in declaration order when the class
 * initializes; the class is abstract and has only static members.
 */
package app.typeadapters;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;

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

public abstract class TypeAdapterFactories {
  /**
   * Wraps one class and its adapter.
   */
  public static TypeAdapterFactory newSingleFactory(
    Class type, TypeAdapter typeAdapter) {
    return TypeAdapters.newFactory(type, typeAdapter);
  }

  /**
   * Matches either the primitive or the wrapper class, so an int field and an Integer field get
   * the same adapter.
   */
  public static TypeAdapterFactory newPairFactory(
    Class unboxed, Class boxed, TypeAdapter typeAdapter) {
    return TypeAdapters.newFactory(unboxed, boxed, typeAdapter);
  }

  /**
   * The adapters are Gson's own; those for Class, BitSet, the atomics and Currency come null-safe.
   */
  public static final TypeAdapterFactory classAdapter = newSingleFactory(Class.class,
    TypeAdapters.CLASS);

  public static final TypeAdapterFactory bitSetAdapter = newSingleFactory(BitSet.class,
    TypeAdapters.BIT_SET);

  public static final TypeAdapterFactory booleanAdapter = newPairFactory(boolean.class,
    Boolean.class, TypeAdapters.BOOLEAN);

  /**
   * The adapterBuilderSpec fields are bare adapters with no type to match, so Gson can only pick
   * them once wrapped in a factory or handed over directly; unlike booleanAdapter, this one reads
   * and writes the boolean as a JSON string.
   */
  public static final TypeAdapter adapterBuilderSpec = TypeAdapters.BOOLEAN_AS_STRING;

  public static final TypeAdapterFactory byteAdapter = newPairFactory(Byte.TYPE, Byte.class,
    TypeAdapters.BYTE);

  public static final TypeAdapterFactory shortAdapter = newPairFactory(
    Short.TYPE, Short.class,
    TypeAdapters.SHORT);

  public static final TypeAdapterFactory intAdapter = newPairFactory(Integer.TYPE, Integer.class,
    TypeAdapters.INTEGER);

  /**
   * AtomicInteger and AtomicBoolean match only their exact classes; the numeric pair factories
   * above do not cover them.
   */
  public static final TypeAdapterFactory atomicIntegerAdapter = newSingleFactory(AtomicInteger.class,
    TypeAdapters.ATOMIC_INTEGER);
  public static final TypeAdapterFactory atomicBooleanAdapter = newSingleFactory(AtomicBoolean.class,
    TypeAdapters.ATOMIC_BOOLEAN);

  public static final TypeAdapterFactory atomicIntegerArrayAdapter = newSingleFactory(AtomicIntegerArray.class,
    TypeAdapters.ATOMIC_INTEGER_ARRAY);

  /**
   * Held without a factory, unlike byte, short and int, so long values get no matching factory
   * from this class.
   */
  public static final TypeAdapter adapterBuilderSpec2 = TypeAdapters.LONG;

  public static final TypeAdapterFactory charAdapter = newPairFactory(Character.TYPE, Character.class, TypeAdapters.CHARACTER);

  public static final TypeAdapter adapterBuilderSpec3 = TypeAdapters.BIG_DECIMAL;

  public static final TypeAdapter adapterBuilderSpec4 = TypeAdapters.BIG_INTEGER;

  public static final TypeAdapter adapterBuilderSpec5 = TypeAdapters.NUMBER;

  public static final TypeAdapterFactory stringAdapter = newSingleFactory(String.class, TypeAdapters.STRING);

  public static final TypeAdapterFactory stringBuilderAdapter = newSingleFactory(StringBuilder.class, TypeAdapters.STRING_BUILDER);

  public static final TypeAdapterFactory stringBufferAdapter = newSingleFactory(StringBuffer.class, TypeAdapters.STRING_BUFFER);

  public static final TypeAdapterFactory urlAdapter = newSingleFactory(URL.class, TypeAdapters.URL);

  public static final TypeAdapterFactory uriAdapter = newSingleFactory(URI.class, TypeAdapters.URI);

  /**
   * A type-hierarchy factory, unlike the plain single-type factories above: subclasses match too.
   */
  public static final TypeAdapterFactory inetAddressAdapter = TypeAdapters.newTypeHierarchyFactory(InetAddress.class, TypeAdapters.INET_ADDRESS);

  public static final TypeAdapterFactory uuidAdapter = newSingleFactory(UUID.class, TypeAdapters.UUID);

  public static final TypeAdapterFactory currencyAdapter = newSingleFactory(Currency.class, TypeAdapters.CURRENCY);

  /**
   * Calendar and GregorianCalendar share one adapter.
   */
  public static final TypeAdapterFactory calendarAdapter = TypeAdapters.newFactoryForMultipleTypes(Calendar.class, GregorianCalendar.class, TypeAdapters.CALENDAR);

  public static final TypeAdapterFactory localeAdapter = newSingleFactory(Locale.class, TypeAdapters.LOCALE);

  public static final TypeAdapter adapterBuilderSpec6 = TypeAdapters.JSON_ELEMENT;

  /**
   * Registered by hierarchy, so JsonObject, JsonArray, JsonPrimitive and JsonNull all use the same
   * adapter.
   */
  public static final TypeAdapterFactory jsonElementAdapter = TypeAdapters.newTypeHierarchyFactory(JsonElement.class, adapterBuilderSpec6);

  /**
   * Builds an adapter for each enum class when asked instead of holding one fixed adapter, so any
   * enum type matches.
   */
  public static final TypeAdapterFactory enumAdapterFactory = TypeAdapters.ENUM_FACTORY;
}
