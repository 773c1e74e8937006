/*
 * Binds the XML element SetReference to a field-less class, so nothing inside it is kept.
 */
package org.solvarix.pmml.pmml_4_2.descr;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SetReference")
public class SetReference {
}
