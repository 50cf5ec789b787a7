/*
 * Configures and runs one of three MapReduce jobs, chosen by the first argument, from the input
 * path into a new output directory. ToolRunner strips generic Hadoop options before run sees the
 * remaining arguments. run returns -1 for bad arguments, otherwise 0 or 1 by job success.
 */
package solution;

import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

public class BillDriver extends Configured implements Tool {
	@Override
	public int run(String[] args) throws Exception {
		if (args.length != 3) {
			System.err.println("Usage: BillDriver annual|average|type <input> <output>");
			return -1;
		}
		
		Job job = Job.getInstance(getConf(), args[0]);
		job.setJarByClass(BillDriver.class);
		if (args[0].equals("annual")) {
			job.setMapperClass(AnnualBillMapper.class);
			job.setReducerClass(AnnualBillReducer.class);
		} else if (args[0].equals("type")) {
			job.setMapperClass(BillMapper.class);
			job.setReducerClass(BillReducer.class);
		} else if (args[0].equals("average")) {
			job.setMapperClass(AverageBillMapper.class);
			// The average mapper emits IntWritable keys while the final output key is Text, so the
			// map output key class must be set separately or the shuffle would expect Text.
			job.setMapOutputKeyClass(IntWritable.class);
			job.setReducerClass(AverageBillReducer.class);
		} else {
			System.err.println("Unknown job: " + args[0]);
			return -1;
		}
		job.setOutputKeyClass(Text.class);
		job.setOutputValueClass(Text.class);
		FileInputFormat.addInputPath(job, new Path (args[1]));
		FileOutputFormat.setOutputPath(job, new Path (args[2]));
		return job.waitForCompletion(true) ? 0 : 1;
	}
	
	public static void main(String[] args) throws Exception {
		System.exit(ToolRunner.run(new BillDriver(), args));
	}
}
