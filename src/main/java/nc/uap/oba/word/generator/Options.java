/*
 * Flags read by the merge engine: whether the output is marked as final and whether progress
 * messages go to standard output; both start false.
 */
package nc.uap.oba.word.generator;

public class Options {

	/// <summary>
	/// 生成的Word文档是否以终稿的形式输出
	/// </summary>
	private boolean publishAsFinal = false;
	
	
	private boolean debugOutput = false;

	public boolean isDebugOutput() {
		return debugOutput;
	}

	public void setDebugOutput(boolean debugOutput) {
		this.debugOutput = debugOutput;
	}

	public void setPublishAsFinal(boolean publishAsFinal) {
		this.publishAsFinal = publishAsFinal;
	}

	public boolean isPublishAsFinal(){
		return this.publishAsFinal;
	}
}
