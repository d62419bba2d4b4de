/*
 * Enumerates two tab values, HEADLINES and SETTINGS, in that ordinal order.
 */
package app.home.helpers;

public enum MainTab {
  HEADLINES, SETTINGS;
}
