/*
 * Checks this package's ObjectFactory through reflection and through JAXB reading and writing. Two
 * tests walk the factory's declared public create methods. No-argument ones must return an
 * instance of exactly their declared return type. One-argument ones must wrap the given value in a
 * JAXBElement named after their XmlElementDecl, and each test pins the number of methods it finds.
 * The remaining tests build a JAXBContext from ObjectFactory to parse root elements and a
 * whitespace-separated integer list, write a list element back out, and reject a root element that
 * lacks the namespace.
 */
package org.solvarix.pmml.pmml_4_2.descr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.namespace.QName;

import org.junit.Test;

public class ObjectFactoryTest {

	private static final String NS = "http://www.solvarix.org/PMML-4_2";

	private final ObjectFactory factory = new ObjectFactory();

	/**
	 * A new JAXBContext is built on each call. Root element classes unmarshal to their own type,
	 * while element declarations come back wrapped in a JAXBElement.
	 */
	private static Object read(String xml) throws JAXBException {
		return JAXBContext.newInstance(ObjectFactory.class)
				.createUnmarshaller().unmarshal(new StringReader(xml));
	}

	@Test
	public void createsAnInstanceOfEachSchemaClass() throws Exception {
		int created = 0;
		for (Method method : ObjectFactory.class.getDeclaredMethods()) {
			if (Modifier.isPublic(method.getModifiers())
					&& method.getName().startsWith("create")
					&& method.getParameterTypes().length == 0) {
				// getClass must equal the declared return type exactly, so a factory method that
				// returns a subclass fails here.
				assertEquals(method.getName(), method.getReturnType(),
						method.invoke(factory).getClass());
				created++;
			}
		}
		// Adding or removing a no-argument create method breaks this count, so it has to be
		// updated along with the factory.
		assertEquals(228, created);
	}

	@Test
	public void wrapsAValueInEachElementDeclaration() throws Exception {
		int wrapped = 0;
		for (Method method : ObjectFactory.class.getDeclaredMethods()) {
			if (Modifier.isPublic(method.getModifiers())
					&& method.getName().startsWith("create")
					&& method.getParameterTypes().length == 1) {
				// Every parameter type other than COUNTTABLETYPE receives an ArrayList. A new
				// one-argument method taking some other type would make invoke throw.
				Object value = method.getParameterTypes()[0] == COUNTTABLETYPE.class
						? new COUNTTABLETYPE() : new ArrayList<Object>();
				JAXBElement<?> element = (JAXBElement<?>) method.invoke(factory, value);
				assertEquals(new QName(NS, method.getAnnotation(XmlElementDecl.class).name()),
						element.getName());
				// assertSame proves the value is wrapped as given, not copied.
				assertSame(value, element.getValue());
				wrapped++;
			}
		}
		assertEquals(8, wrapped);
	}

	@Test
	public void readsDocumentsInTheNamespace() throws Exception {
		assertEquals(PMML.class, read("<PMML xmlns=\"" + NS + "\"/>").getClass());
		assertEquals(INTSparseArray.class,
				read("<INT-SparseArray xmlns=\"" + NS + "\"/>").getClass());
		// The text is expected to come back as a list of the Integers 1, 2 and 3.
		JAXBElement<?> indices = (JAXBElement<?>) read("<Indices xmlns=\"" + NS + "\">1 2 3</Indices>");
		assertEquals(Arrays.asList(1, 2, 3), indices.getValue());
	}

	@Test
	public void writesAListElement() throws Exception {
		StringWriter out = new StringWriter();
		JAXBContext.newInstance(ObjectFactory.class).createMarshaller()
				.marshal(factory.createREALEntries(Arrays.asList(1.5, 2.0)), out);
		assertTrue(out.toString(), out.toString().contains(
				"<REAL-Entries xmlns=\"" + NS + "\">1.5 2.0</REAL-Entries>"));
	}

	@Test(expected = UnmarshalException.class)
	public void refusesADocumentOutsideTheNamespace() throws Exception {
		// Without xmlns the root element is unqualified, so no declared root matches it and
		// unmarshalling throws.
		read("<PMML/>");
	}
}
