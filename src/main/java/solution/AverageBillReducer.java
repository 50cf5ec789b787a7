/*
 * Averages amounts for each integer key. Each value holds a label and a symbol-prefixed amount,
 * separated by a comma. The output key is the label from the last value read, and a Month/Amount
 * header is written once per task.
 */
package solution;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;

public class AverageBillReducer extends Reducer<IntWritable, Text, Text, Text>  {
	
	@Override
	protected void setup(Context context) throws IOException, InterruptedException {
		super.setup(context);
		context.write(new Text ("Month"), new Text ("Amount"));
	}
	
	@Override
	public void reduce(IntWritable key, Iterable<Text> values, Context context) throws IOException, InterruptedException {
		
		int count = 0;
		BigDecimal sum, itemvalue;
		sum = new BigDecimal ("0.0");
		String[] tokens;
		StringBuilder keyOut = null;
		
		for (Text val: values) {
			tokens = val.toString().split(",");
			keyOut = new StringBuilder (tokens[0]);		
			itemvalue = new BigDecimal (tokens[1].substring(1));
			sum = sum.add(itemvalue);
			count++;
		}
		
		// This guard keeps keyOut non-null and the divisor above zero.
		if (count != 0) {
			// The quotient keeps two decimal places, rounding halves up: 10.00 and 10.05 give
			// 20.05 / 2 = 10.025, which becomes 10.03.
			BigDecimal avg = sum.divide(new BigDecimal (count), 2, RoundingMode.HALF_UP);		
			context.write(new Text (keyOut.toString()), new Text (
					(NumberFormat.getCurrencyInstance()).format(avg)));
		}
	}
}
