#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run at generate-sources (see pom.xml):
# unpacks each AAR that Maven resolved (listed in target/aars.txt) into target/classes, links the
# app's and the libraries' resources with Debian's aapt (v1) against framework-res.apk, writes the
# app's R and each library's R (its own symbols, with the app's ids), and tells Robolectric where
# the manifest and the linked resources are.
set -euo pipefail
framework_res=${1:-/usr/share/android-framework-res/framework-res.apk}
top=$(pwd)
out=$top/target
gen=$out/generated-sources/r
rm -rf "$out/aar" "$gen"
mkdir -p "$out/aar" "$out/classes" "$gen" "$out/test-classes/com/android/tools"

res_dirs=()
for aar in $(tr ':' '\n' < "$out/aars.txt"); do
  dir=$out/aar/$(basename "$aar" .aar)
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$out/classes" && jar xf "$jar" && rm -rf META-INF/versions)
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 rejects some XML of these AARs: <id name> in values, format= on android: attrs
    # inside declare-styleable, and @id/x used before any @+id/x.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' {} +
    res_dirs+=(-S "$dir/res")
  fi
done
# Every @id/x that the libraries' layouts name, declared first.
mkdir -p "$out/aar/ids/values"
{ echo '<resources>'
  find "$out"/aar/*/res/layout* -name '*.xml' -exec grep -ohE '@id/[A-Za-z0-9_]+' {} + | sort -u |
    sed -E 's#@id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > "$out/aar/ids/values/ids.xml"
res_dirs+=(-S "$out/aar/ids")

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  "${res_dirs[@]}" -I "$framework_res" -J "$gen" -F "$out/resources.ap_" \
  --output-text-symbols "$out"

# Each library's R holds the symbols of its R.txt (of every AAR in its package), with the values
# that aapt gave the app.
declare -A symbols=()
for dir in "$out"/aar/*/; do
  [ -s "$dir/R.txt" ] || continue
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$package" ] && [ "$package" != com.teldazo.app ] || continue
  symbols[$package]+=" $dir/R.txt"
done
for package in "${!symbols[@]}"; do
  mkdir -p "$gen/${package//.//}"
  # shellcheck disable=SC2086
  awk -v package="$package" '
    FNR == NR { key = $2 " " $3; $1 = $2 = $3 = ""; value[key] = substr($0, 4); next }
    ($2 " " $3) in value && !seen[$2 " " $3]++ { rows[$2] = rows[$2] sprintf("    public static %s %s = %s;\n", $1, $3, value[$2 " " $3]) }
    END {
      printf "package %s;\n\npublic final class R {\n", package
      for (type in rows) printf "  public static final class %s {\n%s  }\n", type, rows[type]
      print "}"
    }' "$out/R.txt" ${symbols[$package]} > "$gen/${package//.//}/R.java"
done

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.teldazo.app
EOF
