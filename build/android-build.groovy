// Runs in gmavenplus:execute at 'initialize' (after Maven resolved the TEST-scope graph once for the build).
// 1. put the classes.jar of every AAR (direct or transitive, typed aar or jar) on Maven's class path, one version per groupId:artifactId
// 2. run Debian's aapt over app res + every AAR's res -> R.java for app + library packages, and a resource APK for Robolectric
// 3. write com/android/tools/test_config.properties for Robolectric
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import groovy.xml.XmlSlurper

def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def onCp = new DefaultArtifactHandler('jar'); onCp.addedToClasspath = true; onCp.language = 'java'; onCp.extension = 'jar'
def offCp = new DefaultArtifactHandler('aar-dropped'); offCp.addedToClasspath = false

File aarOf(a) {
  if (a.file == null) return null
  if (a.file.name.endsWith('.aar')) return a.file
  def sib = new File(a.file.parentFile, "${a.artifactId}-${a.baseVersion}.aar")   // jar made from an AAR by aar-jars.sh
  return sib.exists() ? sib : null
}
// Debian's aapt (v1, Android 10) links against API 29 framework-res.apk: drop resource folders for API > 29
// and the 'format' that aapt2-era libraries put on re-declared android: attributes.
void sanitizeRes(File res) {
  if (!res.isDirectory()) return
  // aapt2 <macro> (material 1.8+): inline the values, drop the definitions
  def macros = [:]
  res.eachDirMatch(~/values.*/) { d -> d.eachFileMatch(~/.*\.xml/) { f ->
    def t = f.getText('UTF-8')
    (t =~ /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
    if (t.contains('<macro')) f.write(t.replaceAll(/\s*<macro\s+name="[^"]+"\s*>[^<]*<\/macro>/, ''), 'UTF-8')
  } }
  res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!f.name.endsWith('.xml')) return
    def t = f.getText('UTF-8'), u = t
    if (u.contains('@macro/')) u = u.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
    // aapt2 accepts forward references to ids declared later in the file; aapt needs @+id
    if (!f.parentFile.name.startsWith('values')) u = u.replace('"@id/', '"@+id/')
    if (u != t) f.write(u, 'UTF-8')
  }
  res.eachDir { d ->
    def m = d.name =~ /-v(\d+)/
    if (m.find() && (m.group(1) as int) > 29) { d.deleteDir(); return }
    if (d.name.startsWith('values')) d.eachFileMatch(~/.*\.xml/) { f ->
      def t = f.getText('UTF-8')
      def u = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
               .replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*\/>/, '<attr name="$1"/>')
               .replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
               .replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
      if (u != t) f.write(u, 'UTF-8')
    }
  }
}
// pick one version per groupId:artifactId(:classifier) across 'jar' and 'aar' types
def groups = project.artifacts.groupBy { "${it.groupId}:${it.artifactId}:${it.classifier ?: ''}" }
// KMP: an old root artifact (e.g. androidx.collection:collection 1.1.0) holds the same classes as the
// -jvm/-android variant that newer libraries name: keep the variant only.
def names = project.artifacts.collect { "${it.groupId}:${it.artifactId}" } as Set
project.artifacts.each { a ->
  if (names.contains("${a.groupId}:${a.artifactId}-android") || names.contains("${a.groupId}:${a.artifactId}-jvm")) {
    a.artifactHandler = offCp; groups.remove("${a.groupId}:${a.artifactId}:${a.classifier ?: ''}")
  }
}
def libs = []   // [artifact, dir]
groups.each { key, list ->
  def win = list.max { a, b -> new ComparableVersion(a.version) <=> new ComparableVersion(b.version) ?: (a.type == 'aar' ? 1 : -1) }
  // the winner takes the widest scope of its group (an AAR reached only through a runtime-scoped KMP root
  // module, e.g. foundation-layout-android, is still named compile-scoped as a jar elsewhere)
  def order = ['compile', 'provided', 'system', 'runtime', 'test']
  def widest = list.min { order.indexOf(it.scope) }
  if (order.indexOf(widest.scope) < order.indexOf(win.scope)) win.scope = widest.scope
  list.each { if (!it.is(win)) it.artifactHandler = offCp }
  File aar = aarOf(win)
  if (aar == null) return
  def dir = new File(aarRoot, "${win.groupId}_${win.artifactId}")
  def stamp = new File(dir, '.version')
  if (!stamp.exists() || stamp.text != win.version) {
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(aar).withCloseable { z ->
      z.entries().each { e ->
        if (e.directory) return
        if (e.name == 'classes.jar' || e.name.startsWith('res/') || e.name == 'AndroidManifest.xml' || e.name == 'R.txt' || e.name.startsWith('libs/')) {
          def t = new File(dir, e.name); t.parentFile.mkdirs(); t.withOutputStream { it << z.getInputStream(e) }
        }
      }
    }
    def cj = new File(dir, 'classes.jar')
    if (!cj.exists()) {   // some AARs ship no classes: give Maven an empty jar
      new java.util.jar.JarOutputStream(new FileOutputStream(cj)).close()
    }
    sanitizeRes(new File(dir, 'res'))
    stamp.text = win.version
  }
  win.file = new File(dir, 'classes.jar')
  win.artifactHandler = onCp
  libs << [win, dir]
}
log.info("android: ${libs.size()} AARs on the class path (classes.jar)")

// ---- aapt ----
def base = project.basedir
def gen = new File(target, 'generated-sources/r'); gen.mkdirs()
project.addCompileSourceRoot(gen.path)
// src/main/java less the files that build/excluded.txt lists (paths or Ant-style patterns, relative to
// src/main/java) is mirrored into target/src-in, the compile source root; stubs/ holds the stand-ins
def javaRoot = new File(base, 'src/main/java'), srcIn = new File(target, 'src-in')
def globs = new File(base, 'build/excluded.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }.collect { g ->
  if (g.endsWith('/')) g += '**'
  def rx = new StringBuilder()
  for (int i = 0; i < g.length(); i++) {
    def c = g.charAt(i)
    if (g.startsWith('**/', i)) { rx << '(?:.*/)?'; i += 2 }
    else if (g.startsWith('**', i)) { rx << '.*'; i++ }
    else if (c == '*' as char) rx << '[^/]*'
    else if (c == '?' as char) rx << '[^/]'
    else rx << java.util.regex.Pattern.quote(c as String)
  }
  java.util.regex.Pattern.compile(rx.toString() + '(?:/.*)?')
}
def keep = [] as Set
javaRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = javaRoot.toPath().relativize(f.toPath()).toString().replace('\\', '/')
  if (!(rel.endsWith('.kt') || rel.endsWith('.java')) || globs.any { it.matcher(rel).matches() }) return
  keep << rel
  def t = new File(srcIn, rel)
  if (!t.exists() || t.lastModified() != f.lastModified() || t.length() != f.length()) {
    t.parentFile.mkdirs(); java.nio.file.Files.copy(f.toPath(), t.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING, java.nio.file.StandardCopyOption.COPY_ATTRIBUTES)
  }
}
if (srcIn.exists()) srcIn.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  if (!keep.contains(srcIn.toPath().relativize(f.toPath()).toString().replace('\\', '/'))) f.delete()
}
log.info("android: ${keep.size()} source files of src/main/java in the build")
project.compileSourceRoots.remove(javaRoot.path)   // pom's sourceDirectory is target/src-in
srcIn.mkdirs()
[srcIn, new File(base, 'stubs')].each { if (it.isDirectory() && !project.compileSourceRoots.contains(it.path)) project.addCompileSourceRoot(it.path) }
['src/test/kotlin', 'src/test/java'].each { if (!project.testCompileSourceRoots.contains(new File(base, it).path)) project.addTestCompileSourceRoot(new File(base, it).path) }
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appPkg = new XmlSlurper().parse(manifest).@package.text()
def resLibs = libs.findAll { new File(it[1], 'res').isDirectory() }
def pkgs = libs.collect { a, d -> def m = new File(d, 'AndroidManifest.xml'); m.exists() ? new XmlSlurper().parse(m).@package.text() : null }
               .findAll { it && it != appPkg }.unique()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', project.properties['android.framework.res'],
           '-J', gen.path, '-F', apk.path, '--min-sdk-version', '24', '--target-sdk-version', '35',
           '--output-text-symbols', target.path, '-S', new File(base, 'src/main/res').path]
resLibs.each { cmd += ['-S', new File(it[1], 'res').path] }
new File(target, 'aapt-cmd.txt').text = cmd.collect { "'" + it + "'" }.join(' ')
// aapt knows the API 29 framework only: strip library references to newer android: attributes (lStar...) and retry
def stripped = [] as Set
for (int i = 0; ; i++) {
  def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
  def out = p.inputStream.text; p.waitFor()
  if (p.exitValue() == 0) break
  def missing = ((out =~ /unable to find attribute android:([A-Za-z0-9_]+)/).collect { it[1] } +
                 (out =~ /No resource found that matches the given name: attr 'android:([A-Za-z0-9_]+)'/).collect { it[1] }) as Set
  missing.removeAll(stripped)
  if (!missing || i > 20) { log.error(out); throw new RuntimeException("aapt failed (${p.exitValue()})") }
  log.info("android: stripping android:${missing} (newer than the framework-res.apk aapt links against)")
  stripped.addAll(missing)
  resLibs.each { a, d -> new File(d, 'res').eachDirMatch(~/values.*/) { vd -> vd.eachFileMatch(~/.*\.xml/) { f ->
    def t = f.getText('UTF-8'), u = t
    missing.each { n ->
      u = u.replaceAll(/<attr\s+name="android:${n}"\s*\/>/, '')
           .replaceAll(/(?s)<item\s+name="android:${n}"\s*>.*?<\/item>/, '')
    }
    if (u != t) f.write(u, 'UTF-8')
  } } }
}
// Library R classes: like AGP, one R per library package holding that library's symbols (its R.txt)
// with the app's final ids (target/R.txt written by aapt --output-text-symbols).
def ids = [:]
new File(target, 'R.txt').eachLine { l -> def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/; if (m) ids[m[0][2] + ' ' + m[0][3]] = [m[0][1], m[0][4]] }
def nR = 0
libs.each { a, d ->
  def rtxt = new File(d, 'R.txt'), mf = new File(d, 'AndroidManifest.xml')
  if (!rtxt.exists() || rtxt.length() == 0 || !mf.exists()) return
  def pkg = new XmlSlurper().parse(mf).@package.text()
  if (!pkg || pkg == appPkg) return
  def byType = new TreeMap()
  rtxt.eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) /
    if (!m) return
    def (kind, type, name) = [m[0][1], m[0][2], m[0][3]]
    def v = ids[type + ' ' + name]
    if (v == null && type == 'styleable') v = ids[type + ' ' + name.replaceFirst(/_android_/, '_')]   // attr stripped above: use the compat one
    if (v == null) return
    byType.computeIfAbsent(type) { [] } << "    public static final ${v[0]} ${name} = ${v[1]};"
  }
  def f = new File(gen, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
  f.text = "package ${pkg};\n\npublic final class R {\n" + byType.collect { t, fs -> "  public static final class ${t} {\n${fs.join('\n')}\n  }\n" }.join() + "}\n"
  nR++
}
// the project's own R packages beside the manifest's (found in the sources: import x.y.R, x.y.R.id...)
def appR = new File(gen, appPkg.replace('.', '/') + '/R.java').text
def rPkgs = [] as Set
srcIn.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  (f.text =~ /(?m)(?:^import\s+([a-z][\w.]*)\.R\s*;?\s*$|\b((?:[a-z]\w*\.)+[a-z]\w*)\.R\.(?:id|layout|string|drawable|style|color|dimen|anim|xml|raw|font|array|plurals|menu|navigation|attr|bool|integer|mipmap|styleable)\b)/).each { m ->
    def pk = m[1] ?: m[2]
    if (pk && pk != appPkg && !pk.startsWith('android')) rPkgs << pk
  }
}
rPkgs.each { pk ->
  def f = new File(gen, pk.replace('.', '/') + '/R.java')
  if (f.exists() && !f.text.contains('AUTO-GENERATED FILE')) return   // a library's own R from above
  f.parentFile.mkdirs(); f.text = appR.replaceFirst(/package [\w.]+;/, "package ${pk};"); nR++
}
log.info("android: aapt made R for ${nR + 1} packages from ${resLibs.size() + 1} res dirs -> ${apk}")

// ---- Robolectric config (read by org.robolectric.internal.DefaultManifestFactory) ----
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties'); cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\nandroid_custom_package=${appPkg}\n"
