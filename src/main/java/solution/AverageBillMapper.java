/*
 * Turns each comma-separated bill into a month-number key and a "monthName,amount" value. It skips
 * short rows and dates without three dash parts, so the reducer receives months in numeric order.
 */
package solution;

import java.io.IOException;
import java.text.DateFormatSymbols;

import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

public class AverageBillMapper extends Mapper<LongWritable, Text, IntWritable, Text> {
	@Override
	public void map(LongWritable key, Text value, Context context) throws IOException, InterruptedException {

		// locate the month and billed amount in each record
		String[] tokens = value.toString().split(",");
		if (tokens.length < 6)
			return;
		
		String billedAmount = tokens[5].trim();
		String[] subtokens = tokens[2].split("-");
		// AverageBillReducer can't read an amount without digits, e.g. "$"
		if (subtokens.length <= 2 || billedAmount.length() <= 2)
			return;
		int month = Integer.parseInt(subtokens[0]);
		// A date such as 09-14-2019 parses to month 9 and index 8, the ninth month name in the
		// default locale.
		String name = new DateFormatSymbols().getMonths()[month - 1];
		context.write(new IntWritable (month), new Text (name + "," + billedAmount));
	}
}
