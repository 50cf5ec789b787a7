/*
 * Keys each bill's amount by its billing-type field, skipping rows with fewer than six fields, so
 * the reducer totals amounts per type.
 */
package solution;

import java.io.IOException;

import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

public class BillMapper extends Mapper<LongWritable, Text, Text, Text> {
	@Override
	public void map(LongWritable key, Text value, Context context) throws IOException, InterruptedException {

		// locate the billing type and billed amount in each record
		String[] tokens = value.toString().split(",");
		if (tokens.length < 6)
			return;
		context.write(new Text (tokens[3].trim()), new Text (tokens[5].trim()));
	}
}
