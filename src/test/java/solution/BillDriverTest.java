/*
 * Runs each job end to end with a default Configuration over a small CSV in a temporary folder,
 * then compares the single reducer output file line by line; the last three rows are ones some
 * mappers drop.
 */
package solution;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.util.ToolRunner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BillDriverTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private List<String> run(String job) throws Exception {
		// US locale pins the English month names the average mapper reads from DateFormatSymbols.
		Locale.setDefault(Locale.US);
		File input = folder.newFile("bills.csv");
		Files.write(input.toPath(), List.of(
				"1001,Ann Lee,09-14-2019,Domestic,120,$45.10",
				"1002,Bo Chan,09-30-2019,Business,300,$150.05",
				"1003,Cy Diaz,11-02-2019,Domestic,80,$12.00",
				"1004,Di Eng,01-15-2020,Business,200,$30.00",
				"1005,Ed Fox,11-20-2020,Domestic,90,$",
				"1006,Fay Gil,2020,Domestic,90,$99.00",
				"1007,too short"));
		File output = new File (folder.getRoot(), "out");
		assertEquals(0, ToolRunner.run(new Configuration(), new BillDriver(),
				new String[] {job, input.getPath(), output.getPath()}));
		return Files.readAllLines(new File (output, "part-r-00000").toPath());
	}
	
	@Test
	public void annualTotalsPerYear() throws Exception {
		// 2019 sums 45.10 + 150.05 + 12.00 = 207.15.
		assertEquals(List.of("Year\tAmount", "2019\t$207.15", "2020\t$30.00"), run("annual"));
	}
	
	@Test
	public void totalsPerBillingType() throws Exception {
		// Domestic is 45.10 + 12.00 + 99.00 = 156.10: this mapper keeps row 1006, and the bare "$"
		// row adds nothing.
		assertEquals(List.of("Billing Type\t       Total Amount", "Business\t$180.05", "Domestic\t$156.10"), run("type"));
	}
	
	@Test
	public void averagePerMonthInCalendarOrder() throws Exception {
		// September averages (45.10 + 150.05) / 2 = 97.575, shown as $97.58; rows 1005 and 1006
		// fail the mapper's checks.
		assertEquals(List.of("Month\tAmount", "January\t$30.00", "September\t$97.58", "November\t$12.00"), run("average"));
	}
	
	@Test
	public void badArgumentsReturnMinusOne() throws Exception {
		assertEquals(-1, ToolRunner.run(new Configuration(), new BillDriver(), new String[] {"monthly", "in", "out"}));
		assertEquals(-1, ToolRunner.run(new Configuration(), new BillDriver(), new String[] {"annual"}));
	}
}
