import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.solvarix.pmml.pmml_4_2.descr.ObjectFactory;

/**
 * Reads the PMML 4.2 document named by its argument, prints what it read on
 * one line, and writes it back to standard output.
 */
public class PmmlExample {

	/**
	 * Reads one file, echoes a summary line, then re-marshals the same object to standard output.
	 */
	public static void main(String[] args) throws Exception {
		JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
		// args[0] must name a file; with no argument this throws ArrayIndexOutOfBoundsException.
		Object read = context.createUnmarshaller().unmarshal(new File(args[0]));
		// Elements without their own root binding come back wrapped in JAXBElement, not bare.
		if (read instanceof JAXBElement) {
			JAXBElement<?> element = (JAXBElement<?>) read;
			System.out.println(element.getName() + " " + element.getValue());
		} else {
			System.out.println(read.getClass().getSimpleName());
		}
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		// Marshalling the wrapper itself keeps the original root element name on output.
		marshaller.marshal(read, System.out);
	}
}
