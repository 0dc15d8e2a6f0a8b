// Build step run by gmavenplus in the initialize phase.
// 1. Maven puts no AAR on a class path: each resolved AAR is unpacked under target/aar and replaced, in the
//    project's resolved artifacts, by a jar artifact of its classes.jar (and one for each libs/*.jar).
// 2. Debian's aapt (v1) compiles src/main/res with every AAR's res, and src/main/assets, into target/resources.apk
//    and writes the libraries' R classes to target/generated-sources/aapt (the app's own R.java is committed).
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def aarRoot = new File(target, "aar")
def jarHandler = new DefaultArtifactHandler("jar")
jarHandler.addedToClasspath = true
jarHandler.extension = "jar"
jarHandler.language = "java"

def jarOf = { a, String classifier, File file ->
    def j = new DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope, "jar", classifier, jarHandler)
    j.file = file
    j
}

// aapt v1 can't read aapt2's <id name="x"/>, nor resources of API levels the framework table lacks.
def frameworkApi = 29
def copyRes
copyRes = { File from, File to ->
    from.eachFile { f ->
        def m = f.name =~ /-v(\d+)/
        if (f.isDirectory() && m.find() && (m.group(1) as int) > frameworkApi) return
        def dest = new File(to, f.name)
        if (f.isDirectory()) { dest.mkdirs(); copyRes(f, dest) }
        else if (f.name.endsWith(".xml")) {
            dest.text = f.getText("UTF-8")
                .replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
                .replaceAll(/<attr\s+name="android:lStar"\s*\/>/, '')
        } else dest.bytes = f.bytes
    }
}

def swapped = new LinkedHashSet()
def resDirs = []
def packages = new LinkedHashSet()
project.resolvedArtifacts.each { a ->
    if (a.type != "aar") { swapped << a; return }
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    def done = new File(dir, ".done")
    if (!done.exists()) {
        dir.deleteDir()
        new java.util.zip.ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.bytes = zip.getInputStream(e).bytes
            }
        }
        def res = new File(dir, "res")
        if (res.isDirectory()) { def out = new File(dir, "res-aapt"); out.mkdirs(); copyRes(res, out) }
        done.text = ""
    }
    def classes = new File(dir, "classes.jar")
    if (classes.exists()) swapped << jarOf(a, a.classifier, classes)
    new File(dir, "libs").listFiles()?.findAll { it.name.endsWith(".jar") }?.each { swapped << jarOf(a, "lib-" + it.name - ".jar", it) }
    def res = new File(dir, "res-aapt")
    if (res.list()?.length) resDirs << res
    def manifest = new File(dir, "AndroidManifest.xml")
    if (manifest.exists()) {
        def m = manifest.text =~ /package="([^"]+)"/
        if (m.find()) packages << m.group(1)
    }
}
project.resolvedArtifacts = swapped

def genDir = new File(target, "generated-sources/aapt")
genDir.mkdirs()
def apk = new File(target, "resources.apk")
def cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", "${project.basedir}/src/main/AndroidManifest.xml",
           "-S", "${project.basedir}/src/main/res", "-A", "${project.basedir}/src/main/assets"]
resDirs.each { cmd += ["-S", it.path] }
cmd += ["-I", project.properties["aapt.framework"], "-F", apk.path, "-J", genDir.path,
        "--custom-package", packages.first(), "--extra-packages", packages.join(":")]
def proc = cmd.collect { it.toString() }.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)
project.addCompileSourceRoot(genDir.path)
