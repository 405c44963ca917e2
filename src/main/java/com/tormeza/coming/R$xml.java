/*
 * Names XML resources by int ID. Resources.getXml opens one as an XmlResourceParser, which the
 * caller closes when done.
 */
package com.tormeza.coming;

public final class R$xml {
  public static final int backup_rules = 2132082688;

  public static final int data_extraction_rules = 2132082689;

  public static final int filepaths = 2132082690;

  public static final int network_security_config = 2132082692;
}
