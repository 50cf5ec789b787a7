/*
 * Emits, for each comma-separated line, the third dash-separated part of field 2 as the key and
 * the trimmed field 5 as the value.
 */
package solution;

import java.io.IOException;

import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

public class AnnualBillMapper extends Mapper<LongWritable, Text, Text, Text> {
	@Override
	public void map(LongWritable key, Text value, Context context) throws IOException, InterruptedException {

		// locate the year and billed amount in each record
		String line = value.toString();
		String[] tokens = line.split(",");
		
		if (tokens.length < 6)
			return;
		
		String billedAmount = tokens[5].trim();
		// For a field 01-15-2020 the parts are 01, 15 and 2020, so 2020 becomes the key.
		String[] subtokens = tokens[2].split("-");
		if (subtokens.length <= 2)
			return;
		String year = subtokens[2];
		context.write(new Text (year), new Text (billedAmount));
	}
}
