/*
 * Maps the XML type named COUNT-TABLE-TYPE, rather than an element, to this field-less class.
 */
package org.solvarix.pmml.pmml_4_2.descr;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "COUNT-TABLE-TYPE")
public class COUNTTABLETYPE {
}
